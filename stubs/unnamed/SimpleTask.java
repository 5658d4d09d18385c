package unnamed;

// Stands in for Kotlin's () -> Unit used as a task.
public interface SimpleTask {
    void run();
}
