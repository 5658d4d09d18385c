package unnamed;

// Stands in for Kotlin's Continuation.resumeWith.
public interface Completer {
    void complete(Object result);
}
