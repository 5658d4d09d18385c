package unnamed;

import dev.calriren.dosely.data.AppDatabase;
import dev.calriren.dosely.data.DoseLog;
import dev.calriren.dosely.data.Medication;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

/** The medications and dose log that the alarms and screens read and write. */
public final class AlarmRepository {
    public final AppDatabase database;

    public AlarmRepository(AppDatabase database) {
        this.database = database;
    }

    public Medication getMedication(long id) {
        return database.medicationDao().getById(id);
    }

    public List<Medication> getMedications() {
        return database.medicationDao().getAll();
    }

    public long addMedication(Medication medication) {
        return database.medicationDao().insert(medication);
    }

    public void logDose(long medId, long scheduledTime, String status, Long actualTime) {
        DoseLog log = new DoseLog();
        log.medicationId = medId;
        log.scheduledTime = scheduledTime;
        log.status = status;
        log.actualTime = actualTime;
        database.doseLogDao().insertOrReplace(log);
    }

    /**
     * The first dose strictly after time: doses start on startDateEpochDay at startTimeMinutes,
     * local time, and come every intervalMinutes.
     */
    public static long nextDoseAfter(Medication medication, long time) {
        long first = LocalDate.ofEpochDay(medication.startDateEpochDay).atStartOfDay(ZoneId.systemDefault())
                .plusMinutes(medication.startTimeMinutes).toInstant().toEpochMilli();
        if (time < first) {
            return first;
        }
        long interval = medication.intervalMinutes * 60_000L;
        return first + ((time - first) / interval + 1) * interval;
    }
}
