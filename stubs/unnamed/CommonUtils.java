package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Stands in for Compose's TextUnit helpers and Room's TableInfo.read.
public final class CommonUtils {
    public static long sp(int value) {
        return packTextUnit(1L << 32, value);
    }

    public static long packTextUnit(long type, float value) {
        return type | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    public static float lerp(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }

    /** The table's columns and the indices created on it, as the file holds them. */
    public static TableSpec readTableSpec(SqlConnection connection, String table) {
        Map columns = new LinkedHashMap();
        try (SqlStatement info = connection.prepare("SELECT name, type, \"notnull\", pk, dflt_value FROM pragma_table_info(?)", table)) {
            while (info.step()) {
                columns.put(info.getText(0), new ColumnSpec(info.getText(0), info.getText(1), info.getLong(2) != 0,
                        (int) info.getLong(3), info.getText(4), 2));
            }
        }
        Set indices = new LinkedHashSet();
        try (SqlStatement list = connection.prepare("SELECT name, \"unique\" FROM pragma_index_list(?) WHERE origin = 'c'", table)) {
            while (list.step()) {
                List names = new ArrayList();
                List orders = new ArrayList();
                try (SqlStatement keys = connection.prepare("SELECT name, \"desc\" FROM pragma_index_xinfo(?) WHERE key = 1 ORDER BY seqno", list.getText(0))) {
                    while (keys.step()) {
                        names.add(keys.getText(0));
                        orders.add(keys.getLong(1) != 0 ? "DESC" : "ASC");
                    }
                }
                indices.add(new IndexSpec(list.getText(0), list.getLong(1) != 0, names, orders));
            }
        }
        // Room's TableInfo.read also reads foreign keys; none are read here.
        return new TableSpec(table, columns, new LinkedHashSet(), indices);
    }
}
