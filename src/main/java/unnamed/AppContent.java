package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import dev.calriren.dosely.DoselyApp;
import dev.calriren.dosely.MainActivity;
import dev.calriren.dosely.R;
import dev.calriren.dosely.data.AppDatabase;
import dev.calriren.dosely.data.Medication;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.List;

/** The screens: kind 0 the main screen of MainActivity, 1 the alarm screen of AlarmActivity. */
public final class AppContent implements TwoArgFunction {
    public final Activity activity;
    public final int kind;
    private final MutableState medications = StateFactory.mutableStateOf(Collections.emptyList());
    private final MutableState name = StateFactory.mutableStateOf("");
    private final MutableState dose = StateFactory.mutableStateOf("");
    private final MutableState every = StateFactory.mutableStateOf("");
    private final MutableState firstDose = StateFactory.mutableStateOf("");
    private final MutableState error = StateFactory.mutableStateOf(null);
    private boolean started;

    public AppContent(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object accept(Object composer, Object changed) {
        if (kind == 0) {
            mainScreen((Composer) composer, (MainActivity) activity);
        } else {
            alarmScreen((Composer) composer);
        }
        return UnitValue.INSTANCE;
    }

    private void mainScreen(Composer composer, MainActivity main) {
        if (!started) {
            started = true;
            main.loading.setValue(Boolean.TRUE);
            inBackground(() -> {
                medications.setValue(repository().getMedications());
                main.loading.setValue(Boolean.FALSE);
            });
        }
        if (!(Boolean) main.permissionGranted.getValue()) {
            composer.text(main.getString(R.string.exact_alarms_off));
            composer.button(main.getString(R.string.allow_exact_alarms), () -> main.startActivity(
                    new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + main.getPackageName()))));
        }
        if ((Boolean) main.loading.getValue()) {
            composer.text(main.getString(R.string.loading));
        }
        for (Object item : (List) medications.getValue()) {
            Medication medication = (Medication) item;
            composer.text(main.getString(R.string.medication_line, medication.name, medication.doseText,
                    medication.intervalMinutes, LocalTime.MIDNIGHT.plusMinutes(medication.startTimeMinutes).toString()));
        }
        composer.textField(main.getString(R.string.name), name);
        composer.textField(main.getString(R.string.dose), dose);
        composer.textField(main.getString(R.string.every), every);
        composer.textField(main.getString(R.string.first_dose), firstDose);
        if (error.getValue() != null) {
            composer.text((String) error.getValue());
        }
        composer.button(main.getString(R.string.add), this::add);
    }

    /** Saves the form's medication and arms its first dose, or says which field is wrong. */
    private void add() {
        String nameText = ((String) name.getValue()).trim();
        String doseText = ((String) dose.getValue()).trim();
        String everyText = ((String) every.getValue()).trim();
        String timeText = ((String) firstDose.getValue()).trim();
        int interval = everyText.matches("\\d{1,6}") ? Integer.parseInt(everyText) : 0;
        int wrong = nameText.isEmpty() ? R.string.error_name : doseText.isEmpty() ? R.string.error_dose
                : interval <= 0 ? R.string.error_every : !timeText.matches("([01]\\d|2[0-3]):[0-5]\\d") ? R.string.error_time : 0;
        if (wrong != 0) {
            error.setValue(activity.getString(wrong));
            return;
        }
        Medication medication = new Medication();
        medication.name = nameText;
        medication.doseText = doseText;
        medication.intervalMinutes = interval;
        medication.startTimeMinutes = LocalTime.parse(timeText).toSecondOfDay() / 60;
        medication.scheduleType = "INTERVAL";
        medication.startDateEpochDay = LocalDate.now().toEpochDay();
        medication.blockedDoseBehavior = "SKIP";
        medication.snoozeMinutes = 10;
        medication.enabled = true;
        medication.createdAt = System.currentTimeMillis();
        inBackground(() -> {
            AlarmRepository repository = repository();
            medication.id = repository.addMedication(medication);
            long next = AlarmRepository.nextDoseAfter(medication, System.currentTimeMillis());
            permissionChecker().arm(medication.id, next, next);
            medications.setValue(repository.getMedications());
        });
        error.setValue(null);
        name.setValue("");
        dose.setValue("");
        every.setValue("");
        firstDose.setValue("");
    }

    private void alarmScreen(Composer composer) {
        Intent intent = activity.getIntent();
        long medId = intent.getLongExtra("med_id", -1L);
        long scheduledTime = intent.getLongExtra("scheduled_time", 0L);
        composer.text(activity.getString(R.string.alarm_title, intent.getStringExtra("name")));
        composer.text(intent.getStringExtra("dose"));
        composer.text(activity.getString(R.string.scheduled_at, Instant.ofEpochMilli(scheduledTime)
                .atZone(ZoneId.systemDefault()).toLocalTime().truncatedTo(ChronoUnit.MINUTES).toString()));
        composer.button(activity.getString(R.string.taken), () -> close(medId,
                () -> repository().logDose(medId, scheduledTime, "TAKEN", System.currentTimeMillis())));
        composer.button(activity.getString(R.string.skip), () -> close(medId,
                () -> repository().logDose(medId, scheduledTime, "SKIPPED", null)));
        composer.button(activity.getString(R.string.snooze), () -> close(medId, () -> permissionChecker().arm(medId,
                scheduledTime, System.currentTimeMillis() + repository().getMedication(medId).snoozeMinutes * 60_000L)));
    }

    /** Does the alarm's work in the background, cancels its notification and closes the screen. */
    private void close(long medId, SimpleTask work) {
        inBackground(work);
        activity.getSystemService(NotificationManager.class).cancel((int) medId);
        activity.finish();
    }

    private AlarmRepository repository() {
        return new AlarmRepository((AppDatabase) ((DoselyApp) activity.getApplication()).databaseLazy.getValue());
    }

    private PermissionChecker permissionChecker() {
        return (PermissionChecker) ((DoselyApp) activity.getApplication()).permissionCheckerLazy.getValue();
    }

    private static void inBackground(SimpleTask work) {
        Coroutines.launch(Scopes.scopeFor(IoContext.IO), null, new SuspendBlock(null) {
            @Override
            public Object invokeSuspend(Object result) {
                work.run();
                return UnitValue.INSTANCE;
            }
        }, 3);
    }
}
