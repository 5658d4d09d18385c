package unnamed;

import java.util.ArrayList;

// Stands in for Kotlin's ArrayList(capacity).
public final class BoundedList extends ArrayList<Object> {
    public BoundedList(int capacity) {
        super(capacity);
    }
}
