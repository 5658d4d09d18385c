package unnamed;

// Stands in for Kotlin's KProperty0 marker.
public interface PropertyReference {
}
