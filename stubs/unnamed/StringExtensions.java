package unnamed;

// Stands in for Kotlin's String.replace and String.startsWith.
public final class StringExtensions {
    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }
}
