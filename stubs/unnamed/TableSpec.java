package unnamed;

import java.util.Map;
import java.util.Set;

// Stands in for Room's TableInfo.
public record TableSpec(String name, Map columns, Set foreignKeys, Set indices) {
}
