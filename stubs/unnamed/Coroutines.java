package unnamed;

// Stands in for kotlinx.coroutines' launch: runs the block on the context's threads.
public final class Coroutines {
    /**
     * Kotlin's launch returns a Job; this returns nothing.
     */
    public static void launch(ExecutionContext scope, ExecutionContext context, SuspendBlock block, int defaults) {
        (context != null ? context : scope).execute(() -> block.invokeSuspend(UnitValue.INSTANCE));
    }
}
