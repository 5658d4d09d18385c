package unnamed;

// Stands in for Compose's FontFamily: a plain value.
public record FontFamily(String name) {
}
