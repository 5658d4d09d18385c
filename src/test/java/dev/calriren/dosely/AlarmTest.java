package dev.calriren.dosely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import dev.calriren.dosely.alarm.AlarmReceiver;
import dev.calriren.dosely.alarm.BootReceiver;
import dev.calriren.dosely.data.Medication;
import dev.calriren.dosely.ui.alarm.AlarmActivity;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import unnamed.AlarmRepository;
import unnamed.PermissionChecker;

public class AlarmTest extends AppTest {
    private List<ScheduledAlarm> alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private Intent alarm(long medId, long scheduledTime) {
        return new Intent(app, AlarmReceiver.class).setAction("dev.calriren.dosely.ALARM")
                .putExtra("med_id", medId).putExtra("scheduled_time", scheduledTime);
    }

    @Test
    public void alarmPostsFullScreenNotificationAndArmsNextDose() {
        Medication aspirin = store(medication("Aspirin"));
        long due = AlarmRepository.nextDoseAfter(aspirin, System.currentTimeMillis());
        broadcast(alarm(aspirin.id, due));

        Notification notification = notifications().get(0);
        assertEquals("Time for Aspirin", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("100 mg", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opened = shadowOf(notification.fullScreenIntent).getSavedIntent();
        assertEquals(AlarmActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(aspirin.id, opened.getLongExtra("med_id", -1));
        assertEquals("Aspirin", opened.getStringExtra("name"));
        assertEquals("100 mg", opened.getStringExtra("dose"));
        assertEquals(due, opened.getLongExtra("scheduled_time", -1));

        ScheduledAlarm next = alarms().get(0);
        assertEquals(due + 240 * 60_000L, next.getTriggerAtMs());
        Intent fires = shadowOf(next.operation).getSavedIntent();
        assertEquals("dev.calriren.dosely.ALARM", fires.getAction());
        assertEquals(due + 240 * 60_000L, fires.getLongExtra("scheduled_time", -1));
    }

    @Test
    public void alarmDoesNothingForOtherActionMissingIdOrUnknownOrDisabledMedication() {
        Medication aspirin = store(medication("Aspirin"));
        Medication paused = medication("Paused");
        paused.enabled = false;
        store(paused);
        broadcast(alarm(aspirin.id, 1000L).setAction("other"));
        broadcast(new Intent(app, AlarmReceiver.class).setAction("dev.calriren.dosely.ALARM").putExtra("scheduled_time", 1000L));
        broadcast(alarm(paused.id, 1000L));
        broadcast(alarm(99L, 1000L));
        assertTrue(notifications().isEmpty());
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void bootArmsNextDoseOfEveryEnabledMedicationOnly() {
        Medication aspirin = store(medication("Aspirin"));
        Medication paused = medication("Paused");
        paused.enabled = false;
        store(paused);
        broadcast(new Intent(app, BootReceiver.class).setAction(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(1, alarms().size());
        long now = System.currentTimeMillis();
        long trigger = alarms().get(0).getTriggerAtMs();
        assertTrue(trigger > now - 5000 && trigger <= now + 240 * 60_000L);
        assertEquals(aspirin.id, shadowOf(alarms().get(0).operation).getSavedIntent().getLongExtra("med_id", -1));
    }

    @Test
    public void exactAlarmOnlyWhenAllowed() {
        PermissionChecker checker = new PermissionChecker(app);
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        checker.arm(1L, 5000L, 5000L);
        assertNotEquals(ShadowAlarmManager.WINDOW_EXACT, alarms().get(0).getWindowLengthMs());
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        checker.arm(1L, 5000L, 5000L);
        assertEquals(1, alarms().size());
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarms().get(0).getWindowLengthMs());
    }

    @Test
    public void nextDoseIsTheFirstStrictlyAfterTheTime() {
        Medication medication = medication("Aspirin");
        medication.startDateEpochDay = LocalDate.of(2026, 3, 1).toEpochDay();
        long first = LocalDate.of(2026, 3, 1).atTime(8, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long interval = 240 * 60_000L;
        assertEquals(first, AlarmRepository.nextDoseAfter(medication, first - 86_400_000L));
        assertEquals(first + 2 * interval, AlarmRepository.nextDoseAfter(medication, first + interval + 1));
        assertEquals(first + interval, AlarmRepository.nextDoseAfter(medication, first));
    }
}
