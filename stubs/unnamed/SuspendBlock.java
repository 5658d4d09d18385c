package unnamed;

// Stands in for Kotlin's SuspendLambda: a block that Coroutines.launch runs.
public abstract class SuspendBlock {
    public final Resumable completion;

    public SuspendBlock(Resumable completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
