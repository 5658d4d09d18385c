package unnamed;

import android.content.BroadcastReceiver;

import dev.calriren.dosely.data.Medication;

/** After a reboot or a clock change: arms the next dose of every enabled medication. */
public final class BootJob extends SuspendBlock {
    public final AlarmRepository repository;
    public final BroadcastReceiver.PendingResult pendingResult;
    public final PermissionChecker permissionChecker;

    public BootJob(AlarmRepository repository, BroadcastReceiver.PendingResult pendingResult,
            PermissionChecker permissionChecker, Resumable completion, int unused) {
        super(completion);
        this.repository = repository;
        this.pendingResult = pendingResult;
        this.permissionChecker = permissionChecker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            long now = System.currentTimeMillis();
            for (Medication medication : repository.getMedications()) {
                if (medication.enabled) {
                    long next = AlarmRepository.nextDoseAfter(medication, now);
                    permissionChecker.arm(medication.id, next, next);
                }
            }
        } finally {
            pendingResult.finish();
        }
        return UnitValue.INSTANCE;
    }
}
