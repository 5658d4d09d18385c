package unnamed;

import android.app.Notification;

// Stands in for androidx.core's notification builder helpers for API 29 and up.
public final class NotificationExtras {
    public static void markUrgent(Notification.Builder builder) {
        builder.setPriority(Notification.PRIORITY_MAX);
    }

    public static void markOngoing(Notification.Builder builder) {
        builder.setOngoing(true);
    }
}
