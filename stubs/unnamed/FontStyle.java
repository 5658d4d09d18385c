package unnamed;

// Stands in for Compose's FontStyle: a plain value.
public record FontStyle(int value) {
}
