package unnamed;

// Stands in for Kotlin's NoWhenBranchMatchedException.
public final class Errors {
    public static void noBranchMatched() {
        // Kotlin throws NoWhenBranchMatchedException here, not IllegalStateException.
        throw new IllegalStateException("No branch matched");
    }
}
