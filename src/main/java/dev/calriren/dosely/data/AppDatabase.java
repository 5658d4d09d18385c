/*
 * Abstract database exposing the dose-log and medication DAOs, with a static holder that the
 * receivers call with a Context to get the database.
 */
package dev.calriren.dosely.data;

import unnamed.BaseDatabase;
import unnamed.DatabaseHolder;
import unnamed.DoseLogDao;
import unnamed.MedicationDao;

public abstract class AppDatabase extends BaseDatabase {
    public static final DatabaseHolder instanceCache;
    public static volatile AppDatabase instance;

    static {
        instanceCache = new DatabaseHolder(10);
    }

    public abstract DoseLogDao doseLogDao();

    public abstract MedicationDao medicationDao();
}
