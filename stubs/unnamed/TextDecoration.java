package unnamed;

// Stands in for Compose's TextDecoration: a plain value.
public record TextDecoration(int mask) {
}
