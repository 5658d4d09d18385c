package unnamed;

import dev.calriren.dosely.data.AppDatabase_Impl;

/** Builds one of the database's DAOs: kind 0 the MedicationDao, 1 the DoseLogDao. */
public final class DatabaseFactory implements NoArgFunction {
    public final AppDatabase_Impl database;
    public final int kind;

    public DatabaseFactory(AppDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return kind == 0 ? new MedicationDao(database) : new DoseLogDao(database);
    }
}
