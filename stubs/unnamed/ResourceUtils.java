package unnamed;

// Stands in for Kotlin's AutoCloseable.closeFinally.
public final class ResourceUtils {
    public static void closeFinally(SqlStatement statement, Throwable cause) {
        // Null statement throws here; Kotlin skips it.
        if (cause == null) {
            statement.close();
            return;
        }
        try {
            statement.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
