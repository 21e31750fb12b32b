package n0;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * The ongoing-call notification channel (API 26+) and builders on it.
 */
public final class CallNotificationChannel {

    private static final String CHANNEL_ID = "ongoing_call";

    /** Nothing to prepare: the API level is checked by the caller. */
    public static void prepareChannel() {
    }

    public static NotificationChannel createChannel() {
        // NotificationChannel exists only from API 26, so callers must check the level first.
        return new NotificationChannel(CHANNEL_ID, "Ongoing call", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static Notification.Builder createBuilder(Context context) {
        // On API 26+ this id must match a channel created from createChannel() and registered, or
        // the notification is not shown.
        return new Notification.Builder(context, CHANNEL_ID);
    }
}
