/*
 * Drives the add form and exact-alarm banner on the main screen, and the Taken and Snooze buttons
 * on the alarm screen. The tests check stored rows through the database and armed alarms through
 * Robolectric's AlarmManager shadow. Each test opens its screen through mainScreen, which waits
 * out loading, or through alarmScreen, which passes in the extras of one dose.
 */
package dev.calriren.dosely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import dev.calriren.dosely.data.Medication;
import dev.calriren.dosely.ui.alarm.AlarmActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

public class ScreensTest extends AppTest {
    /**
     * Returns only once the loading flag is false, so no field is touched while the screen is
     * still loading.
     */
    private MainActivity mainScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !(Boolean) activity.loading.getValue());
        return activity;
    }

    /**
     * After Add, the main looper is idled so the work the click posted runs before the caller
     * looks at the screen.
     */
    private void fill(MainActivity activity, String name, String dose, String every, String firstDose) {
        view(activity, "Name").setText(name);
        view(activity, "Dose").setText(dose);
        view(activity, "Every (minutes)").setText(every);
        view(activity, "First dose (HH:mm)").setText(firstDose);
        view(activity, "Add").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The extras name one dose: the medication's id, name and dose text, and the scheduled time in
     * milliseconds.
     */
    private AlarmActivity alarmScreen(Medication medication, long scheduledTime) {
        return Robolectric.buildActivity(AlarmActivity.class, new Intent(app, AlarmActivity.class)
                .putExtra("med_id", medication.id).putExtra("name", medication.name)
                .putExtra("dose", medication.doseText).putExtra("scheduled_time", scheduledTime)).setup().get();
    }

    /**
     * The soonest queued alarm, or null when none is queued.
     */
    private ScheduledAlarm nextAlarm() {
        return shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
    }

    @Test
    public void addingMedicationListsItAndArmsItsAlarm() {
        MainActivity activity = mainScreen();
        fill(activity, "Aspirin", "100 mg", "240", "08:30");
        // This is polled because the list line can appear only after fill returns.
        await(() -> view(activity, "Aspirin, 100 mg, every 240 min, from 08:30") != null);
        Medication saved = database().medicationDao().getAll().get(0);
        // A new medication is an interval schedule with a 10-minute snooze, and it starts enabled.
        assertEquals("INTERVAL", saved.scheduleType);
        assertEquals(10, saved.snoozeMinutes);
        assertTrue(saved.enabled);
        // The alarm's PendingIntent carries the saved row's id; the -1 default makes a missing
        // extra fail.
        assertEquals(saved.id, shadowOf(nextAlarm().operation).getSavedIntent().getLongExtra("med_id", -1));
    }

    @Test
    public void emptyNameSavesNothingAndSaysSo() {
        MainActivity activity = mainScreen();
        fill(activity, "", "100 mg", "240", "08:30");
        assertNotNull(view(activity, "Enter a name."));
        // The rejected form keeps the rest of its input rather than clearing it.
        assertNotNull(view(activity, "100 mg"));
        assertTrue(database().medicationDao().getAll().isEmpty());
    }

    @Test
    public void bannerShowsWhileExactAlarmsAreNotAllowed() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(view(controller.get(), "Allow exact alarms"));
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The banner is expected to go only after a pause and resume, so the screen rereads the
        // setting when it resumes.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(view(controller.get(), "Allow exact alarms"));
        assertNull(view(controller.get(), "Exact alarms are off: doses may ring late."));
    }

    @Test
    public void takenLogsTheDoseAndClosesTheAlarm() {
        Medication aspirin = store(medication("Aspirin"));
        AlarmActivity activity = alarmScreen(aspirin, 5000L);
        assertNotNull(view(activity, "Time for Aspirin"));
        view(activity, "Taken").performClick();
        // The screen closes at once, but the log row arrives later, so the row is queried by
        // medication and scheduled time 5000 until it shows up.
        assertTrue(activity.isFinishing());
        await(() -> {
            try (Cursor cursor = database().db.rawQuery("SELECT status FROM dose_log WHERE medicationId = ? AND scheduledTime = 5000",
                    new String[] {String.valueOf(aspirin.id)})) {
                return cursor.moveToFirst() && cursor.getString(0).equals("TAKEN");
            }
        });
    }

    @Test
    public void snoozeArmsTheSameDoseSnoozeMinutesAhead() {
        Medication aspirin = store(medication("Aspirin"));
        AlarmActivity activity = alarmScreen(aspirin, 5000L);
        // Read before the click, so it is a lower bound on when snoozing started.
        long pressed = System.currentTimeMillis();
        view(activity, "Snooze").performClick();
        await(() -> nextAlarm() != null);
        long trigger = nextAlarm().getTriggerAtMs();
        // 600,000 ms is 10 minutes after the press; the 5,000 ms slack covers the delay before the
        // alarm is armed.
        assertTrue(trigger >= pressed + 600_000L && trigger < pressed + 605_000L);
        // The snoozed alarm keeps the scheduled time 5000 of the dose it repeats.
        assertEquals(5000L, shadowOf(nextAlarm().operation).getSavedIntent().getLongExtra("scheduled_time", -1));
    }
}
