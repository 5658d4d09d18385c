package unnamed;

// Stands in for a Compose value built from one int.
public record Preset(int value) {
}
