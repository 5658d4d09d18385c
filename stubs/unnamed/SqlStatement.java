package unnamed;

import android.database.Cursor;

// Stands in for androidx.sqlite's SQLiteStatement: steps through a query's rows.
public final class SqlStatement implements AutoCloseable {
    private final Cursor cursor;

    public SqlStatement(Cursor cursor) {
        this.cursor = cursor;
    }

    public boolean step() {
        return cursor.moveToNext();
    }

    public long getLong(int column) {
        return cursor.getLong(column);
    }

    public String getText(int column) {
        return cursor.getString(column);
    }

    @Override
    public void close() {
        cursor.close();
    }
}
