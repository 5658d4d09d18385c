package unnamed;

// Stands in for the hash step of Kotlin's data classes.
public final class HashUtils {
    public static int mix(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
