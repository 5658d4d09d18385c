package unnamed;

import java.util.Collections;
import java.util.List;

// Stands in for Room's type converter list: none.
public final class ConverterKind {
    public static final List DEFAULT = Collections.emptyList();
}
