package unnamed;

// Stands in for Compose's Shadow: a plain value.
public record Shadow(long color, float blurRadius) {
}
