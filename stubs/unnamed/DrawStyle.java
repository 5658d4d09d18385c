package unnamed;

// Stands in for Compose's DrawStyle: a plain value.
public record DrawStyle(float strokeWidth) {
}
