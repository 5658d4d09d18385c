package unnamed;

import java.util.ArrayList;

// Stands in for Kotlin's buildList builder.
public final class ListBuilder extends ArrayList<Object> {
}
