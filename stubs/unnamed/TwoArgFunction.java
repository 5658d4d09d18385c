package unnamed;

// Stands in for Kotlin's Function2.
public interface TwoArgFunction {
    Object accept(Object first, Object second);
}
