package unnamed;

// Stands in for Kotlin's Reflection.getOrCreateKotlinClass: the Java class serves.
public final class Reflection {
    public static Class kotlinClass(Class type) {
        // Gives the Java class, while Kotlin gives a KClass.
        return type;
    }
}
