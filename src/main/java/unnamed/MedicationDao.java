package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import dev.calriren.dosely.data.Medication;

import java.util.ArrayList;
import java.util.List;

public final class MedicationDao {
    public final BaseDatabase database;

    public MedicationDao(BaseDatabase database) {
        this.database = database;
    }

    /** Stores a new medication and returns its id. */
    public long insert(Medication medication) {
        ContentValues values = new ContentValues();
        values.put("name", medication.name);
        values.put("doseText", medication.doseText);
        values.put("intervalMinutes", medication.intervalMinutes);
        values.put("startTimeMinutes", medication.startTimeMinutes);
        values.put("scheduleType", medication.scheduleType);
        values.put("durationDays", medication.durationDays);
        values.put("startDateEpochDay", medication.startDateEpochDay);
        values.put("blockWindowEnabled", medication.blockWindowEnabled);
        values.put("blockStartMinutes", medication.blockStartMinutes);
        values.put("blockEndMinutes", medication.blockEndMinutes);
        values.put("blockedDoseBehavior", medication.blockedDoseBehavior);
        values.put("snoozeMinutes", medication.snoozeMinutes);
        values.put("enabled", medication.enabled);
        values.put("createdAt", medication.createdAt);
        return database.db.insertOrThrow("medication", null, values);
    }

    public Medication getById(long id) {
        List<Medication> found = query("SELECT * FROM medication WHERE id = ?", String.valueOf(id));
        return found.isEmpty() ? null : found.get(0);
    }

    public List<Medication> getAll() {
        return query("SELECT * FROM medication ORDER BY id");
    }

    private List<Medication> query(String sql, String... args) {
        List<Medication> medications = new ArrayList<>();
        try (Cursor cursor = database.db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                Medication medication = new Medication();
                medication.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                medication.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                medication.doseText = cursor.getString(cursor.getColumnIndexOrThrow("doseText"));
                medication.intervalMinutes = cursor.getInt(cursor.getColumnIndexOrThrow("intervalMinutes"));
                medication.startTimeMinutes = cursor.getInt(cursor.getColumnIndexOrThrow("startTimeMinutes"));
                medication.scheduleType = cursor.getString(cursor.getColumnIndexOrThrow("scheduleType"));
                medication.durationDays = optionalInt(cursor, "durationDays");
                medication.startDateEpochDay = cursor.getLong(cursor.getColumnIndexOrThrow("startDateEpochDay"));
                medication.blockWindowEnabled = cursor.getInt(cursor.getColumnIndexOrThrow("blockWindowEnabled")) != 0;
                medication.blockStartMinutes = optionalInt(cursor, "blockStartMinutes");
                medication.blockEndMinutes = optionalInt(cursor, "blockEndMinutes");
                medication.blockedDoseBehavior = cursor.getString(cursor.getColumnIndexOrThrow("blockedDoseBehavior"));
                medication.snoozeMinutes = cursor.getInt(cursor.getColumnIndexOrThrow("snoozeMinutes"));
                medication.enabled = cursor.getInt(cursor.getColumnIndexOrThrow("enabled")) != 0;
                medication.createdAt = cursor.getLong(cursor.getColumnIndexOrThrow("createdAt"));
                medications.add(medication);
            }
        }
        return medications;
    }

    private static Integer optionalInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }
}
