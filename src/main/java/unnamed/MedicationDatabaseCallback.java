/*
 * Describes the two-table medication schema and hooks into the database's open lifecycle. The
 * constructor passes schema version 1 and two identity strings to OpenDelegate. createAllTables
 * builds the medication and dose_log tables, a unique dose index and a master table holding the
 * first identity string. onOpen prepares the connection for the invalidation tracker,
 * onPostMigrate drops leftover content-sync triggers, and onValidateMigration compares the live
 * schema with an expected one, column by column.
 */
package unnamed;

import dev.calriren.dosely.data.AppDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class MedicationDatabaseCallback extends OpenDelegate {
   /**
    * Only its invalidation tracker is read, in onOpen.
    */
   public final AppDatabase_Impl database;

   public MedicationDatabaseCallback(AppDatabase_Impl database) {
      // The first identity string is the same one createAllTables writes into the master table, so
      // the stored identity matches this delegate.
      super(1, "2f37f0aeaa42f50c4f7bca9c9c043a17", "cf7ea42668c7dbdf59896d64210c2ae2");
      this.database = database;
   }

   @Override
   public final void createAllTables(SqlConnection connection) {
      // The nullable columns here, durationDays, blockStartMinutes and blockEndMinutes, must stay
      // in step with the non-null flags in onValidateMigration, or validation reports a mismatch.
      SqlHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `medication` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `doseText` TEXT NOT NULL, `intervalMinutes` INTEGER NOT NULL, `startTimeMinutes` INTEGER NOT NULL, `scheduleType` TEXT NOT NULL, `durationDays` INTEGER, `startDateEpochDay` INTEGER NOT NULL, `blockWindowEnabled` INTEGER NOT NULL, `blockStartMinutes` INTEGER, `blockEndMinutes` INTEGER, `blockedDoseBehavior` TEXT NOT NULL, `snoozeMinutes` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)");
      SqlHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `dose_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `medicationId` INTEGER NOT NULL, `scheduledTime` INTEGER NOT NULL, `status` TEXT NOT NULL, `actualTime` INTEGER)");
      // Rejects a second log row for the same medication and scheduled time; onValidateMigration
      // expects exactly this name, this column order and ascending sort.
      SqlHelper.execSql(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_dose_log_medicationId_scheduledTime` ON `dose_log` (`medicationId`, `scheduledTime`)");
      SqlHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // INSERT OR REPLACE keeps a single row with the fixed id, so running the create step again
      // overwrites the stored identity instead of adding a row.
      SqlHelper.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2f37f0aeaa42f50c4f7bca9c9c043a17')");
   }

   @Override
   public final void dropAllTables(SqlConnection connection) {
      // Only the two data tables are dropped; the master table is left in place.
      SqlHelper.execSql(connection, "DROP TABLE IF EXISTS `medication`");
      SqlHelper.execSql(connection, "DROP TABLE IF EXISTS `dose_log`");
   }

   @Override
   public final void onCreate(SqlConnection connection) {
   }

   @Override
   public final void onOpen(SqlConnection connection) {
      InvalidationTracker tracker = this.database.getInvalidationTracker();
      TriggerTracker triggerTracker = tracker.triggerTracker;
      // Reads whether the connection is query-only; the statement is closed on both the failing
      // and the succeeding path before any other SQL runs.
      SqlStatement statement = connection.prepare("PRAGMA query_only");
      int queryOnly;
      try {
         statement.step();
         queryOnly = statement.getLong(0) != 0L ? 1 : 0;
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            ResourceUtils.closeFinally(statement, e);
         }
      }
      ResourceUtils.closeFinally(statement, null);
      // Everything below writes to the database, so it is skipped on a query-only connection.
      if (queryOnly == 0) {
         SqlHelper.execSql(connection, "PRAGMA temp_store = MEMORY");
         SqlHelper.execSql(connection, "PRAGMA recursive_triggers = 1");
         // Dropping first means a modification log left from an earlier open is replaced by an
         // empty one rather than reused.
         SqlHelper.execSql(connection, "DROP TABLE IF EXISTS room_table_modification_log");
         if (triggerTracker.useTempTable) {
            SqlHelper.execSql(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
         } else {
            // Removing the word TEMP from the same statement creates the log as an ordinary table
            // when the tracker does not use a temp table.
            SqlHelper.execSql(connection, StringExtensions.replace("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)",
                  "TEMP", ""));
         }
         SyncState state = triggerTracker.syncState;
         ReentrantLock lock = state.lock;
         lock.lock();
         try {
            // Marks pending work on the tracker's sync state while holding its lock; finally
            // releases the lock even if this throws.
            state.pending = true;
         } finally {
            lock.unlock();
         }
      }
      // Acquires and releases the tracker lock without doing any work.
      synchronized (tracker.trackerLock) {}
   }

   @Override
   public final void onPreMigrate(SqlConnection connection) {
   }

   @Override
   public final void onPostMigrate(SqlConnection connection) {
      ListBuilder triggers = CollectionUtils.createListBuilder();
      // Trigger names are gathered and this statement closed before anything is dropped, so no
      // DROP runs while the SELECT is still stepping.
      SqlStatement statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");

      try {
         while (statement.step()) {
            triggers.add(statement.getText(0));
         }
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            ResourceUtils.closeFinally(statement, e);
         }
      }

      ResourceUtils.closeFinally(statement, null);
      ListIterator iterator = CollectionUtils.build(triggers).listIterator(0);

      while(iterator.hasNext()) {
         String trigger = (String)iterator.next();
         // Only triggers whose names begin with this prefix are dropped; every other trigger is
         // left alone.
         if (StringExtensions.startsWith(trigger, "room_fts_content_sync_")) {
            SqlHelper.execSql(connection, "DROP TRIGGER IF EXISTS ".concat(trigger));
         }
      }

   }

   @Override
   public final ValidationResult onValidateMigration(SqlConnection connection) {
      Map medicationColumns = new LinkedHashMap();
      // The boolean is true exactly for columns declared NOT NULL above, and the number after it
      // is 1 only for id, the PRIMARY KEY column.
      medicationColumns.put("id", new ColumnSpec("id", "INTEGER", true, 1, (String)null, 1));
      medicationColumns.put("name", new ColumnSpec("name", "TEXT", true, 0, (String)null, 1));
      medicationColumns.put("doseText", new ColumnSpec("doseText", "TEXT", true, 0, (String)null, 1));
      medicationColumns.put("intervalMinutes", new ColumnSpec("intervalMinutes", "INTEGER", true, 0, (String)null, 1));
      medicationColumns.put("startTimeMinutes", new ColumnSpec("startTimeMinutes", "INTEGER", true, 0, (String)null, 1));
      medicationColumns.put("scheduleType", new ColumnSpec("scheduleType", "TEXT", true, 0, (String)null, 1));
      medicationColumns.put("durationDays", new ColumnSpec("durationDays", "INTEGER", false, 0, (String)null, 1));
      medicationColumns.put("startDateEpochDay", new ColumnSpec("startDateEpochDay", "INTEGER", true, 0, (String)null, 1));
      medicationColumns.put("blockWindowEnabled", new ColumnSpec("blockWindowEnabled", "INTEGER", true, 0, (String)null, 1));
      medicationColumns.put("blockStartMinutes", new ColumnSpec("blockStartMinutes", "INTEGER", false, 0, (String)null, 1));
      medicationColumns.put("blockEndMinutes", new ColumnSpec("blockEndMinutes", "INTEGER", false, 0, (String)null, 1));
      medicationColumns.put("blockedDoseBehavior", new ColumnSpec("blockedDoseBehavior", "TEXT", true, 0, (String)null, 1));
      medicationColumns.put("snoozeMinutes", new ColumnSpec("snoozeMinutes", "INTEGER", true, 0, (String)null, 1));
      medicationColumns.put("enabled", new ColumnSpec("enabled", "INTEGER", true, 0, (String)null, 1));
      medicationColumns.put("createdAt", new ColumnSpec("createdAt", "INTEGER", true, 0, (String)null, 1));
      // The medication table is expected to have no foreign keys and no indices.
      LinkedHashSet medicationForeignKeys = new LinkedHashSet();
      LinkedHashSet medicationIndices = new LinkedHashSet();
      TableSpec expectedMedication = new TableSpec("medication", medicationColumns, medicationForeignKeys, medicationIndices);
      TableSpec foundMedication = CommonUtils.readTableSpec(connection, "medication");
      // Returns at once with both descriptions in the message, so dose_log is not checked when
      // medication differs.
      if (!expectedMedication.equals(foundMedication)) {
         return new ValidationResult("medication(dev.calriren.dosely.data.Medication).\n Expected:\n" + expectedMedication + "\n Found:\n" + foundMedication, false);
      } else {
         Map doseLogColumns = new LinkedHashMap();
         doseLogColumns.put("id", new ColumnSpec("id", "INTEGER", true, 1, (String)null, 1));
         doseLogColumns.put("medicationId", new ColumnSpec("medicationId", "INTEGER", true, 0, (String)null, 1));
         doseLogColumns.put("scheduledTime", new ColumnSpec("scheduledTime", "INTEGER", true, 0, (String)null, 1));
         doseLogColumns.put("status", new ColumnSpec("status", "TEXT", true, 0, (String)null, 1));
         doseLogColumns.put("actualTime", new ColumnSpec("actualTime", "INTEGER", false, 0, (String)null, 1));
         LinkedHashSet doseLogForeignKeys = new LinkedHashSet();
         LinkedHashSet doseLogIndices = new LinkedHashSet();
         // Must match the unique index built in createAllTables, with both columns in this order.
         doseLogIndices.add(new IndexSpec("index_dose_log_medicationId_scheduledTime", true, CollectionUtils.listOf(new String[]{"medicationId", "scheduledTime"}), CollectionUtils.listOf(new String[]{"ASC", "ASC"})));
         TableSpec expectedDoseLog = new TableSpec("dose_log", doseLogColumns, doseLogForeignKeys, doseLogIndices);
         TableSpec foundDoseLog = CommonUtils.readTableSpec(connection, "dose_log");
         if (!expectedDoseLog.equals(foundDoseLog)) {
            return new ValidationResult("dose_log(dev.calriren.dosely.data.DoseLog).\n Expected:\n" + expectedDoseLog + "\n Found:\n" + foundDoseLog, false);
         } else {
            return new ValidationResult((String)null, true);
         }
      }
   }
}
