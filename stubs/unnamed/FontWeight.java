package unnamed;

// Stands in for Compose's FontWeight: a plain value.
public record FontWeight(int weight) {
}
