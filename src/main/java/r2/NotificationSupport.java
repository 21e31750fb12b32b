package r2;

/**
 * API 26+ notification support; the builder itself comes from n0.CallNotificationChannel.
 */
public final class NotificationSupport {

    /** Nothing to prepare: the API level is checked by the caller. */
    public static void prepareBuilder() {
    }
}
