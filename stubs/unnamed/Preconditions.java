package unnamed;

// Stands in for Kotlin's require failure.
public final class Preconditions {
    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }
}
