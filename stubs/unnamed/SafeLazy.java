package unnamed;

// Stands in for Kotlin's synchronized lazy: computes its value once, on first use.
public final class SafeLazy {
    private NoArgFunction initializer;
    private volatile Object value;

    public SafeLazy(NoArgFunction initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        if (initializer != null) {
            synchronized (this) {
                if (initializer != null) {
                    value = initializer.invoke();
                    initializer = null;
                }
            }
        }
        return value;
    }
}
