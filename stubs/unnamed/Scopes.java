package unnamed;

// Stands in for kotlinx.coroutines' CoroutineScope(context): the scope runs on its context.
public final class Scopes {
    public static ExecutionContext scopeFor(ExecutionContext context) {
        // Gives back the context itself, while kotlinx.coroutines wraps it in a scope and adds a
        // Job if it has none.
        return context;
    }
}
