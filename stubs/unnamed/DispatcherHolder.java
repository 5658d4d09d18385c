package unnamed;

import java.util.concurrent.Executors;

// Stands in for kotlinx.coroutines' Dispatchers.Default: a pool of background threads.
public final class DispatcherHolder {
    /**
     * Unbounded; Dispatchers.Default caps its threads at the CPU count.
     */
    public static final CoroutineDispatcher DEFAULT = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "dosely-background");
        thread.setDaemon(true);
        return thread;
    })::execute;
}
