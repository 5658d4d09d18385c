package unnamed;

// Stands in for Compose's BaselineShift: a plain value.
public record BaselineShift(float multiplier) {
}
