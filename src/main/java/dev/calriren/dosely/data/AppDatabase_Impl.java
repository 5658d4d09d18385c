/*
 * Concrete database. Each DAO getter casts the value held by its SafeLazy, which is built from a
 * DatabaseFactory with a distinct index. The invalidation tracker is given the medication and
 * dose_log tables, opening is delegated to MedicationDatabaseCallback, and no auto-migrations or
 * auto-migration specs are declared.
 */
package dev.calriren.dosely.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.ConverterKind;
import unnamed.DatabaseFactory;
import unnamed.DoseLogDao;
import unnamed.MedicationDao;
import unnamed.MedicationDatabaseCallback;
import unnamed.OpenDelegate;
import unnamed.Reflection;
import unnamed.SafeLazy;
import unnamed.TableTracker;

public final class AppDatabase_Impl extends AppDatabase {
    public final SafeLazy medicationDaoLazy;
    public final SafeLazy doseLogDaoLazy;

    /**
     * The two lazies differ only in the factory index. The getters below cast medicationDaoLazy to
     * MedicationDao and doseLogDaoLazy to DoseLogDao.
     */
    public AppDatabase_Impl() {
        this.medicationDaoLazy = new SafeLazy(new DatabaseFactory(this, 0));
        this.doseLogDaoLazy = new SafeLazy(new DatabaseFactory(this, 1));
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap linkedHashMap) {
        return new ArrayList<>();
    }

    @Override
    public final TableTracker createInvalidationTracker() {
        return new TableTracker(this, new LinkedHashMap<>(), new LinkedHashMap<>(), "medication", "dose_log");
    }

    @Override
    public final OpenDelegate createOpenDelegate() {
        return new MedicationDatabaseCallback(this);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverters() {
        // The required converters are keyed by the two DAO classes, each mapped to
        // ConverterKind.DEFAULT, in insertion order.
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(Reflection.kotlinClass(MedicationDao.class), ConverterKind.DEFAULT);
        linkedHashMap.put(Reflection.kotlinClass(DoseLogDao.class), ConverterKind.DEFAULT);
        return linkedHashMap;
    }

    @Override
    public final DoseLogDao doseLogDao() {
        return (DoseLogDao) this.doseLogDaoLazy.getValue();
    }

    @Override
    public final MedicationDao medicationDao() {
        return (MedicationDao) this.medicationDaoLazy.getValue();
    }
}
