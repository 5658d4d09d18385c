package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

// Stands in for Room's RoomDatabase: opens the SQLite file and checks it against the delegate's schema.
public abstract class BaseDatabase {
    public SQLiteDatabase db;
    private InvalidationTracker tracker;

    public abstract List getAutoMigrations(LinkedHashMap specs);

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract OpenDelegate createOpenDelegate();

    public abstract Set getRequiredAutoMigrationSpecs();

    public abstract LinkedHashMap getRequiredTypeConverters();

    public InvalidationTracker getInvalidationTracker() {
        return tracker;
    }

    public void open(Context context, String name) {
        tracker = createInvalidationTracker();
        OpenDelegate delegate = createOpenDelegate();
        db = new SQLiteOpenHelper(context, name, null, delegate.version) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                SqlConnection connection = new SqlConnection(database);
                boolean hadTables = hasRow(connection, "SELECT 1 FROM sqlite_master WHERE name != 'android_metadata'");
                delegate.createAllTables(connection);
                if (hadTables) {
                    validate(delegate, connection);
                }
                delegate.onCreate(connection);
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int from, int to) {
                // Every version change throws here; Room instead runs the registered migrations
                // and throws only when none covers the step and no destructive fallback is set.
                throw new IllegalStateException("A migration from " + from + " to " + to + " is needed, and there is none.");
            }

            @Override
            public void onOpen(SQLiteDatabase database) {
                SqlConnection connection = new SqlConnection(database);
                // With no master table, Room validates and then writes only the identity hash;
                // here createAllTables runs again instead.
                if (!hasRow(connection, "SELECT 1 FROM sqlite_master WHERE name = 'room_master_table'")) {
                    validate(delegate, connection);
                    // The tables match, so this only adds the master table with the identity hash.
                    delegate.createAllTables(connection);
                } else if (!hasRow(connection, "SELECT 1 FROM room_master_table WHERE id = 42 AND identity_hash IN (?, ?)",
                        delegate.identityHash, delegate.legacyHash)) {
                    throw new IllegalStateException("The database's identity hash does not match its schema: the schema changed without a new version.");
                }
                delegate.onOpen(connection);
            }
        }.getWritableDatabase();
    }

    private static boolean hasRow(SqlConnection connection, String sql, String... args) {
        try (SqlStatement statement = connection.prepare(sql, args)) {
            return statement.step();
        }
    }

    private static void validate(OpenDelegate delegate, SqlConnection connection) {
        ValidationResult result = delegate.onValidateMigration(connection);
        if (!result.isValid()) {
            throw new IllegalStateException("The database's schema is not the app's: " + result.expectedFoundMessage());
        }
    }
}
