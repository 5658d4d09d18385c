package unnamed;

import java.util.Map;

// Stands in for Room's InvalidationTracker constructor over the database's tables.
public final class TableTracker extends InvalidationTracker {
    /**
     * Every argument is ignored here, while Room keeps the database and tables.
     */
    public TableTracker(BaseDatabase database, Map shadowTables, Map viewTables, String... tables) {
    }
}
