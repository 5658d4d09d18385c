package unnamed;

// Stands in for Compose's TextLocales: a plain value.
public record TextLocales(String languageTags) {
}
