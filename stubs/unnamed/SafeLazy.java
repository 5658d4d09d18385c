package unnamed;

// Stands in for Kotlin's synchronized lazy: computes its value once, on first use.
public final class SafeLazy {
    private static final Object UNSET = new Object();
    private NoArgFunction initializer;
    private volatile Object value = UNSET;

    public SafeLazy(NoArgFunction initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        Object current = value;
        if (current == UNSET) {
            synchronized (this) {
                current = value;
                if (current == UNSET) {
                    value = current = initializer.invoke();
                    initializer = null;
                }
            }
        }
        return current;
    }
}
