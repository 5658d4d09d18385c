package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import dev.calriren.dosely.data.DoseLog;

public final class DoseLogDao {
    public final BaseDatabase database;

    public DoseLogDao(BaseDatabase database) {
        this.database = database;
    }

    /** Logs a dose; a log for the same medication and scheduled time is replaced. */
    public long insertOrReplace(DoseLog log) {
        ContentValues values = new ContentValues();
        values.put("medicationId", log.medicationId);
        values.put("scheduledTime", log.scheduledTime);
        values.put("status", log.status);
        values.put("actualTime", log.actualTime);
        return database.db.insertWithOnConflict("dose_log", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
