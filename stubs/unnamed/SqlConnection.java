package unnamed;

import android.database.sqlite.SQLiteDatabase;

// Stands in for androidx.sqlite's SQLiteConnection, over an open Android database.
public final class SqlConnection {
    public final SQLiteDatabase db;

    public SqlConnection(SQLiteDatabase db) {
        this.db = db;
    }

    public SqlStatement prepare(String sql, String... args) {
        return new SqlStatement(db.rawQuery(sql, args));
    }
}
