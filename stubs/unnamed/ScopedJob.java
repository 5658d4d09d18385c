package unnamed;

// Stands in for kotlinx.coroutines' ScopeCoroutine.
public abstract class ScopedJob {
    public final Resumable completion;
    public final ExecutionContext context;

    public ScopedJob(Resumable completion, ExecutionContext context) {
        this.completion = completion;
        this.context = context;
    }

    public abstract boolean isRecoverable(Throwable cause);
}
