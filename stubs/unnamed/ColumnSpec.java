package unnamed;

import java.util.Objects;

// Stands in for Room's TableInfo.Column; where it was read from does not take part in equality.
public record ColumnSpec(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue,
        int createdFrom) {
    @Override
    public boolean equals(Object other) {
        // Room compares types by affinity, and default values only conditionally.
        return other instanceof ColumnSpec column && name.equals(column.name) && type.equalsIgnoreCase(column.type)
                && notNull == column.notNull && primaryKeyPosition == column.primaryKeyPosition
                && Objects.equals(defaultValue, column.defaultValue);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
