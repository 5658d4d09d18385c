package unnamed;

// Stands in for Compose's PlatformStyle: a plain value.
public record PlatformStyle(boolean includeFontPadding) {
}
