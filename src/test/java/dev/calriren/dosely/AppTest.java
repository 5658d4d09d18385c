package dev.calriren.dosely;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dev.calriren.dosely.data.AppDatabase;
import dev.calriren.dosely.data.Medication;

import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the app's tests share: a fresh database each test, stored medications, waits and views. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetDatabase() {
        AppDatabase.instance = null;
    }

    protected AppDatabase database() {
        return AppDatabase.instanceCache.get(app);
    }

    /** An enabled medication every 4 hours from 08:00 yesterday, snoozed for 10 minutes. */
    protected Medication medication(String name) {
        Medication medication = new Medication();
        medication.name = name;
        medication.doseText = "100 mg";
        medication.intervalMinutes = 240;
        medication.startTimeMinutes = 8 * 60;
        medication.scheduleType = "INTERVAL";
        medication.startDateEpochDay = LocalDate.now().minusDays(1).toEpochDay();
        medication.blockedDoseBehavior = "SKIP";
        medication.snoozeMinutes = 10;
        medication.enabled = true;
        medication.createdAt = 1L;
        return medication;
    }

    protected Medication store(Medication medication) {
        medication.id = database().medicationDao().insert(medication);
        return medication;
    }

    protected static void await(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** Sends the broadcast and waits until its receiver has finished, background work included. */
    protected void broadcast(Intent intent) {
        AtomicBoolean finished = new AtomicBoolean();
        app.sendOrderedBroadcast(intent, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent received) {
                finished.set(true);
            }
        }, null, 0, null, null);
        await(finished::get);
    }

    /** The view that shows text, as its text or its empty field's hint; null when none does. */
    protected static TextView view(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView) {
            TextView shown = (TextView) view;
            return text.equals(shown.getText().toString()) || text.equals(String.valueOf(shown.getHint())) ? shown : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
