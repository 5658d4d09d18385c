package unnamed;

// Stands in for kotlinx.coroutines' Dispatchers.IO, which shares the background threads.
public final class IoContext {
    public static final CoroutineDispatcher IO = DispatcherHolder.DEFAULT;
}
