package unnamed;

// Stands in for kotlinx.coroutines' ScopeCoroutine.
public abstract class ScopedJob {
    /**
     * Both arguments are ignored here, while kotlinx.coroutines keeps them.
     */
    public ScopedJob(Resumable completion, ExecutionContext context) {
    }

    public abstract boolean isRecoverable(Throwable cause);
}
