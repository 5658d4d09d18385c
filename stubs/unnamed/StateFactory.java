package unnamed;

// Stands in for Compose's mutableStateOf.
public final class StateFactory {
    public static MutableState mutableStateOf(Object value) {
        return new MutableState(value);
    }
}
