package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

import dev.calriren.dosely.alarm.AlarmReceiver;
import dev.calriren.dosely.data.Medication;

/** A dose's alarm rang: shows its notification and arms the medication's next dose. */
public final class ReceiveAlarmJob extends SuspendBlock {
    public final AlarmRepository repository;
    public final long medId;
    public final long scheduledTime;
    public final AlarmReceiver receiver;
    public final Context context;
    public final PermissionChecker permissionChecker;
    public final BroadcastReceiver.PendingResult pendingResult;

    public ReceiveAlarmJob(AlarmRepository repository, long medId, long scheduledTime, AlarmReceiver receiver,
            Context context, PermissionChecker permissionChecker, BroadcastReceiver.PendingResult pendingResult,
            Resumable completion) {
        super(completion);
        this.repository = repository;
        this.medId = medId;
        this.scheduledTime = scheduledTime;
        this.receiver = receiver;
        this.context = context;
        this.permissionChecker = permissionChecker;
        this.pendingResult = pendingResult;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Medication medication = repository.getMedication(medId);
            if (medication != null && medication.enabled) {
                AlarmReceiver.showAlarmNotification(receiver, context, medication.id, medication.name,
                        medication.doseText, scheduledTime);
                long next = AlarmRepository.nextDoseAfter(medication, Math.max(scheduledTime, System.currentTimeMillis()));
                permissionChecker.arm(medication.id, next, next);
            }
        } finally {
            pendingResult.finish();
        }
        return UnitValue.INSTANCE;
    }
}
