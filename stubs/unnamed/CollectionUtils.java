package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// Stands in for Kotlin's list builders.
public final class CollectionUtils {
    public static ListBuilder createListBuilder() {
        return new ListBuilder();
    }

    /**
     * Builder stays writable; Kotlin's build freezes it.
     */
    public static List build(ListBuilder builder) {
        return Collections.unmodifiableList(builder);
    }

    public static List listOf(String[] items) {
        return Arrays.asList(items);
    }
}
