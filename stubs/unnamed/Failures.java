package unnamed;

// Stands in for Kotlin's thrown error on a path the caller does not support.
public final class Failures {
    public static void fail() {
        throw new UnsupportedOperationException();
    }
}
