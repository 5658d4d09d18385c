package unnamed;

import java.util.concurrent.Executor;

// Stands in for Kotlin's CoroutineContext: where a block runs.
public interface ExecutionContext extends Executor {
}
