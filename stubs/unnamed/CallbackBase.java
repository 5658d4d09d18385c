package unnamed;

// Stands in for kotlinx.coroutines' completion handler.
public abstract class CallbackBase {
    public abstract void clear();

    public abstract void fail(Throwable e);
}
