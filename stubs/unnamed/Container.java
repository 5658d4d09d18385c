package unnamed;

// Stands in for a Compose holder built from one int, 0 when not given.
public final class Container {
    public final int value;

    public Container(int value) {
        this.value = value;
    }

    public Container() {
        this(0);
    }
}
