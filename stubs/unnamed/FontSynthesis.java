package unnamed;

// Stands in for Compose's FontSynthesis: a plain value.
public record FontSynthesis(int value) {
}
