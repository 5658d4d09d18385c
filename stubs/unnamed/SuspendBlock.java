package unnamed;

// Stands in for Kotlin's SuspendLambda: a block that Coroutines.launch runs.
public abstract class SuspendBlock {
    /**
     * The completion is ignored here, while Kotlin's SuspendLambda keeps it.
     */
    public SuspendBlock(Resumable completion) {
    }

    public abstract Object invokeSuspend(Object result);
}
