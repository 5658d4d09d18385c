package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import dev.calriren.dosely.alarm.AlarmReceiver;

/** Whether exact alarms are allowed, and the alarm of a medication's dose. */
public final class PermissionChecker {
    public final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public Boolean check() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || context.getSystemService(AlarmManager.class).canScheduleExactAlarms();
    }

    /**
     * Arms the alarm of the dose due at scheduledTime to ring at triggerAt. A medication has one
     * alarm: arming another replaces it.
     */
    public void arm(long medId, long scheduledTime, long triggerAt) {
        Intent intent = new Intent(context, AlarmReceiver.class).setAction("dev.calriren.dosely.ALARM")
                .putExtra("med_id", medId).putExtra("scheduled_time", scheduledTime);
        PendingIntent operation = PendingIntent.getBroadcast(context, (int) medId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        if (check()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, operation);
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, operation);
        }
    }
}
