package unnamed;

// Stands in for androidx.sqlite's execSQL extension.
public final class SqlHelper {
    public static void execSql(SqlConnection connection, String sql) {
        connection.db.execSQL(sql);
    }
}
