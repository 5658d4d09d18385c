package dev.calriren.dosely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import dev.calriren.dosely.data.AppDatabase;
import dev.calriren.dosely.data.Medication;

import org.junit.Test;

public class DatabaseTest extends AppTest {
    private String single(SQLiteDatabase db, String sql) {
        try (Cursor cursor = db.rawQuery(sql, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Test
    public void freshOpenCreatesSchemaAndMedicationReadsBack() {
        SQLiteDatabase db = database().db;
        assertEquals("2", single(db, "SELECT count(*) FROM sqlite_master WHERE name IN ('medication', 'dose_log')"));
        assertEquals("2f37f0aeaa42f50c4f7bca9c9c043a17", single(db, "SELECT identity_hash FROM room_master_table WHERE id = 42"));

        Medication stored = medication("Aspirin");
        stored.durationDays = 7;
        stored.blockWindowEnabled = true;
        stored.blockStartMinutes = 22 * 60;
        Medication read = database().medicationDao().getById(store(stored).id);
        assertEquals("Aspirin", read.name);
        assertEquals("100 mg", read.doseText);
        assertEquals(240, read.intervalMinutes);
        assertEquals(480, read.startTimeMinutes);
        assertEquals("INTERVAL", read.scheduleType);
        assertEquals(Integer.valueOf(7), read.durationDays);
        assertEquals(stored.startDateEpochDay, read.startDateEpochDay);
        assertTrue(read.blockWindowEnabled);
        assertEquals(Integer.valueOf(1320), read.blockStartMinutes);
        assertNull(read.blockEndMinutes);
        assertEquals("SKIP", read.blockedDoseBehavior);
        assertEquals(10, read.snoozeMinutes);
        assertTrue(read.enabled);
        assertEquals(1L, read.createdAt);
        assertEquals(1, database().medicationDao().getAll().size());
    }

    @Test
    public void fileWithWrongMedicationTableAndNoMasterTableFailsToOpen() {
        // Version 0 is opened as a new file and version 1 as an existing one: both validate.
        for (int version = 0; version <= 1; version++) {
            app.deleteDatabase("dosely.db");
            SQLiteDatabase db = app.openOrCreateDatabase("dosely.db", 0, null);
            db.execSQL("CREATE TABLE medication (id INTEGER PRIMARY KEY, name TEXT)");
            db.setVersion(version);
            db.close();
            IllegalStateException failure = assertThrows(IllegalStateException.class, this::database);
            assertTrue(failure.getMessage(), failure.getMessage().contains("medication(dev.calriren.dosely.data.Medication).\n Expected:"));
            assertTrue(failure.getMessage().contains("Found:"));
            assertNull(AppDatabase.instance);
        }
    }

    @Test
    public void storedIdentityHashOfAnotherSchemaFailsToOpen() {
        database().db.execSQL("UPDATE room_master_table SET identity_hash = 'other'");
        database().db.close();
        AppDatabase.instance = null;
        assertThrows(IllegalStateException.class, this::database);
    }

    @Test
    public void loggingTheSameDoseTwiceKeepsTheSecondStatus() {
        AppDatabase db = database();
        new unnamed.AlarmRepository(db).logDose(3L, 1000L, "SKIPPED", null);
        new unnamed.AlarmRepository(db).logDose(3L, 1000L, "TAKEN", 1200L);
        assertEquals("1", single(db.db, "SELECT count(*) FROM dose_log"));
        assertEquals("TAKEN", single(db.db, "SELECT status FROM dose_log WHERE medicationId = 3 AND scheduledTime = 1000"));
    }
}
