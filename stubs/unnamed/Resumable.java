package unnamed;

// Stands in for Kotlin's Continuation.
public interface Resumable {
}
