/*
 * Handles medication alarm broadcasts. onReceive accepts only the app's alarm action with a
 * non-negative med_id, then hands the work to a ReceiveAlarmJob launched on the IO scope, along
 * with a repository, a permission checker and the goAsync result. showAlarmNotification is static
 * and takes the receiver as its first argument. It creates a high-importance channel on Android O
 * and later, builds a full-screen intent to AlarmActivity carrying the alarm's fields, and posts a
 * notification keyed by the medication id.
 */
package dev.calriren.dosely.alarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import dev.calriren.dosely.R;
import dev.calriren.dosely.data.AppDatabase;
import dev.calriren.dosely.ui.alarm.AlarmActivity;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AlarmRepository;
import unnamed.BoundedList;
import unnamed.Checks;
import unnamed.Coroutines;
import unnamed.Failures;
import unnamed.IoContext;
import unnamed.NotificationExtras;
import unnamed.PermissionChecker;
import unnamed.ReceiveAlarmJob;
import unnamed.Scopes;

public final class AlarmReceiver extends BroadcastReceiver {

    /**
     * The dose string is used twice: as the notification text and as an extra on the AlarmActivity
     * intent. The name only reaches the title through the alarm_title format string.
     */
    public static final void showAlarmNotification(AlarmReceiver alarmReceiver, Context context, long medId, String name, String dose, long scheduledTime) {
        CharSequence contentText = dose;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.O) {
            // IMPORTANCE_HIGH is what heads-up and full-screen display need. Sound
            // is cleared on the channel. Once the channel exists, later calls keep the user's
            // settings, so changing these values here does not affect existing installs.
            NotificationChannel notificationChannel = new NotificationChannel("med_alarm", context.getString(R.string.alarm_channel_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(context.getString(R.string.alarm_channel_desc));
            notificationChannel.setSound(null, null);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
        }
        Intent intent = new Intent(context, AlarmActivity.class);
        // A new task, because the activity is started from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // med_id and scheduled_time use the same keys that onReceive reads from the alarm
        // broadcast, so those two values pass through under unchanged names.
        intent.putExtra("med_id", medId);
        intent.putExtra("name", name);
        intent.putExtra("dose", dose);
        intent.putExtra("scheduled_time", scheduledTime);
        // The id is narrowed to int and serves as both the pending-intent request code and the
        // notification id, so a new alarm for the same medication replaces its earlier
        // notification. Ids past the int range wrap: for example, 4294967297 becomes 1.
        int requestCode = (int) medId;
        // A newer alarm with the same request code replaces the old pending intent's extras.
        PendingIntent activity = PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // actions, persons and invisibleActions are still empty when they are read below, so the
        // branches that iterate them are not entered and the method goes on to build and post.
        ArrayList actions = new ArrayList<>();
        ArrayList persons = new ArrayList<>();
        ArrayList invisibleActions = new ArrayList<>();
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        ArrayList people = new ArrayList<>();
        notification.icon = R.mipmap.ic_launcher;
        String title = context.getString(R.string.alarm_title, name);
        CharSequence contentTitle = title;
        // Title and text are capped at 5120 characters: a 6000-character title keeps its first
        // 5120.
        if (contentTitle != null && title.length() > 5120) {
            contentTitle = title.subSequence(0, 5120);
        }
        if (dose != null && dose.length() > 5120) {
            contentText = dose.subSequence(0, 5120);
        }
        // These flags drive the builder calls below: setOngoing and setAutoCancel get true, and
        // FLAG_HIGH_PRIORITY makes the high-priority argument of setFullScreenIntent true.
        notification.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL | Notification.FLAG_HIGH_PRIORITY;
        Bundle bundle = new Bundle();
        Notification.Builder builder;
        // The channel constructor ties the notification to the med_alarm channel created above;
        // before O there is no channel, so the plain constructor is used.
        if (sdk >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, "med_alarm");
        } else {
            builder = new Notification.Builder(context);
        }
        // No content intent is set, so the full-screen PendingIntent is the one that launches
        // AlarmActivity from this notification.
        builder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel)
                .setContent(notification.contentView).setTicker(notification.tickerText, null)
                .setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0).setDefaults(notification.defaults)
                .setContentTitle(contentTitle).setContentText(contentText).setContentInfo(null).setContentIntent(null)
                .setDeleteIntent(notification.deleteIntent)
                .setFullScreenIntent(activity, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0).setNumber(0).setProgress(0, 0, false);
        builder.setLargeIcon((Icon) null);
        // PRIORITY_MAX matters before O, where there is no channel importance to raise the
        // notification.
        builder.setSubText(null).setUsesChronometer(false).setPriority(Notification.PRIORITY_MAX);
        Iterator iterator = actions.iterator();
        if (!iterator.hasNext()) {
            builder.setShowWhen(true);
            builder.setLocalOnly(false);
            builder.setGroup(null);
            builder.setSortKey(null);
            builder.setGroupSummary(false);
            // Category alarm marks it as an alarm, and private visibility hides its contents on a
            // secure lock screen.
            builder.setCategory("alarm");
            builder.setColor(Notification.COLOR_DEFAULT);
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
            builder.setPublicVersion(null);
            builder.setSound(notification.sound, notification.audioAttributes);
            // Below P, person entries are merged into the string list people. With persons empty,
            // the merged list is just people, which is also empty, so no addPerson call runs.
            if (sdk < Build.VERSION_CODES.P) {
                int size = persons.size();
                ArrayList personUris = new ArrayList<>(size);
                Iterator personIterator = persons.iterator();
                if (personIterator.hasNext()) {
                    personIterator.next();
                    Failures.fail();
                    return;
                }
                int uriCount = personUris.size();
                int capacity = people.size() + uriCount;
                BoundedList merged = new BoundedList(capacity);
                merged.addAll(personUris);
                merged.addAll(people);
                people = new ArrayList<>(merged);
            }
            if (!people.isEmpty()) {
                int size = people.size();
                int index = 0;
                while (index < size) {
                    Object person = people.get(index);
                    index++;
                    builder.addPerson((String) person);
                }
            }
            Bundle builderExtras;
            // Car-extension extras are assembled only when invisible actions exist; otherwise the
            // builder gets null extras.
            if (invisibleActions.size() > 0) {
                builderExtras = new Bundle();
                Bundle carExtensions = builderExtras.getBundle("android.car.EXTENSIONS");
                if (carExtensions == null) {
                    carExtensions = new Bundle();
                }
                Bundle carExtensionsCopy = new Bundle(carExtensions);
                Bundle invisibleActionsBundle = new Bundle();
                if (invisibleActions.size() > 0) {
                    if (invisibleActions.get(0) == null) {
                        throw null;
                    }
                    Failures.fail();
                    return;
                }
                carExtensions.putBundle("invisible_actions", invisibleActionsBundle);
                carExtensionsCopy.putBundle("invisible_actions", invisibleActionsBundle);
                builderExtras.putBundle("android.car.EXTENSIONS", carExtensions);
                bundle.putBundle("android.car.EXTENSIONS", carExtensionsCopy);
            } else {
                builderExtras = null;
            }
            builder.setExtras(builderExtras);
            builder.setRemoteInputHistory((CharSequence[]) null);
            if (sdk >= Build.VERSION_CODES.O) {
                builder.setBadgeIconType(Notification.BADGE_ICON_NONE);
                builder.setSettingsText(null);
                builder.setShortcutId(null);
                builder.setTimeoutAfter(0L);
                builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
                // With a channel, sound, lights and vibration come from the channel
                if (!TextUtils.isEmpty("med_alarm")) {
                    builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
                }
            }
            if (sdk >= Build.VERSION_CODES.P) {
                Iterator personIterator = persons.iterator();
                if (personIterator.hasNext()) {
                    personIterator.next();
                    Failures.fail();
                    return;
                }
            }
            if (sdk >= Build.VERSION_CODES.Q) {
                NotificationExtras.markUrgent(builder);
                NotificationExtras.markOngoing(builder);
            }
            Notification built = builder.build();
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(requestCode, built);
            return;
        }
        iterator.next();
        Failures.fail();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!Checks.areEqual(intent.getAction(), "dev.calriren.dosely.ALARM")) {
            return;
        }
        // -1 is the default for a missing extra, so a broadcast without med_id, or with a negative
        // id, ends here without any work.
        long medId = intent.getLongExtra("med_id", -1L);
        if (medId < 0L) {
            return;
        }
        // A missing scheduled_time reads as 0 and is passed on unchanged.
        long scheduledTime = intent.getLongExtra("scheduled_time", 0L);
        // goAsync lets onReceive return while the job runs on the IO scope. The broadcast stays
        // pending until finish is called on pendingResult, which is handed to the job.
        BroadcastReceiver.PendingResult pendingResult = goAsync();
        AlarmRepository repository = new AlarmRepository(AppDatabase.instanceCache.get(context));
        PermissionChecker permissionChecker = new PermissionChecker(context);
        // The receiver itself and the context go to the job together with the repository and the
        // checker, and onReceive returns right after the launch.
        Coroutines.launch(Scopes.scopeFor(IoContext.IO), null, new ReceiveAlarmJob(repository, medId, scheduledTime, this, context, permissionChecker, pendingResult, null), 3);
    }
}
