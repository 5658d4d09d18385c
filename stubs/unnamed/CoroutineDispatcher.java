package unnamed;

// Stands in for kotlinx.coroutines' CoroutineDispatcher.
public interface CoroutineDispatcher extends ExecutionContext {
}
