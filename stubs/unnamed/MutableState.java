package unnamed;

// Stands in for Compose's MutableState: a change of value recomposes the screens.
public final class MutableState {
    private volatile Object value;

    public MutableState(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        if (!Checks.areEqual(this.value, value)) {
            this.value = value;
            // Every change recomposes all screens in this stub, while Compose recomposes only the
            // scopes that read this state.
            Composer.recomposeAll();
        }
    }
}
