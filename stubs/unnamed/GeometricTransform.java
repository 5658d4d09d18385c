package unnamed;

// Stands in for Compose's GeometricTransform: a plain value.
public record GeometricTransform(float scaleX, float skewX) {
}
