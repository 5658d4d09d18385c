package unnamed;

import android.content.Context;

import dev.calriren.dosely.data.AppDatabase;
import dev.calriren.dosely.data.AppDatabase_Impl;

/** Builds and opens the one AppDatabase on first use. */
public final class DatabaseHolder {
    public DatabaseHolder(int unused) {
    }

    public AppDatabase get(Context context) {
        AppDatabase database = AppDatabase.instance;
        if (database == null) {
            synchronized (this) {
                database = AppDatabase.instance;
                if (database == null) {
                    AppDatabase_Impl opened = new AppDatabase_Impl();
                    opened.open(context.getApplicationContext(), "dosely.db");
                    AppDatabase.instance = database = opened;
                }
            }
        }
        return database;
    }
}
