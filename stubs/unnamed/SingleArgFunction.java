package unnamed;

// Stands in for Kotlin's Function1.
public interface SingleArgFunction {
    Object invoke(Object arg);
}
