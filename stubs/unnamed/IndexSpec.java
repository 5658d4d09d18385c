package unnamed;

import java.util.List;

// Stands in for Room's TableInfo.Index.
public record IndexSpec(String name, boolean unique, List columns, List orders) {
}
