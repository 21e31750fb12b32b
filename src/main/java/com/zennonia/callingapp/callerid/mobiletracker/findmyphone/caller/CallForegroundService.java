/*
 * Runs the foreground service behind the ongoing-call notification. onCreate registers the
 * notification channel on API 26 and up. Each start command builds a custom RemoteViews layout for
 * the number in the "phoneNumber" extra and looks up a contact name for numbers that contain
 * digits. It wires taps to end the call or reopen the call screen, then promotes the service with
 * startForeground. activeCall is a static slot that PhoneCallService fills when a call is added
 * and clears when it is removed.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.caller;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.widget.RemoteViews;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.caller.phonecallui.PhoneCallActivity;

import java.util.regex.Pattern;

import n0.CallNotificationChannel;

import r2.NotificationSupport;

import app.sydatia.CallerNameLookup;

import kotlin.io.CloseableKt;

public final class CallForegroundService extends Service {

    /**
     * Shared with PhoneCallService; null when no call is in progress. This class only declares it.
     */
    public static Call activeCall;

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        // Binding is refused, so callers reach this service only through startService and
        // stopService.
        return null;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        // Channels exist only from API 26. The channel must be registered before onStartCommand
        // posts a notification that uses it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CallNotificationChannel.prepareChannel();
            NotificationChannel channel = CallNotificationChannel.createChannel();
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A missing intent and a missing extra both fall back to "Unknown".
        String phoneNumber = intent != null ? intent.getStringExtra("phoneNumber") : null;
        if (phoneNumber == null) {
            phoneNumber = "Unknown";
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationSupport.prepareBuilder();
            builder = CallNotificationChannel.createBuilder(this);
        } else {
            builder = new Notification.Builder(this);
        }
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_layout);
        // The lookup is skipped for "Unknown" and for strings without a digit, so the layout keeps
        // its defaults. For example, "+1 (234)" has digits "1234" and is looked up.
        if (!phoneNumber.equals("Unknown") && !phoneNumber.replaceAll("[^\\d]", "").isEmpty()) {
            CallerNameLookup callerNameLookup = new CallerNameLookup(this, phoneNumber, remoteViews, 2);
            String digits = Pattern.compile("[^\\d]").matcher(phoneNumber).replaceAll("");
            ContentResolver contentResolver = getContentResolver();
            try {
                // Spaces are stripped from the stored number (data1), and it matches if it
                // contains the digits anywhere. For example, "12 34-56" becomes the pattern
                // "%123456%".
                Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{"display_name", "data1"}, "REPLACE(data1, ' ', '') LIKE ?", new String[]{"%" + digits + "%"}, null);
                if (cursor != null) {
                    try {
                        // Only the first row is used, so if several contacts contain the digits,
                        // the provider's first row wins. A null display name is shown as
                        // "Unknown".
                        if (cursor.moveToFirst()) {
                            String name = cursor.getString(cursor.getColumnIndex("display_name"));
                            if (name == null) {
                                name = "Unknown";
                            }
                            callerNameLookup.invoke(name);
                        } else {
                            callerNameLookup.invoke("Unknown");
                        }
                    } catch (Throwable th) {
                        // The cursor is closed on both the success and failure paths. The rethrown
                        // exception then reaches the outer catches, which report it as a name.
                        CloseableKt.closeFinally(cursor, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(cursor, null);
                }
            } catch (SecurityException e) {
                e.printStackTrace();
                callerNameLookup.invoke("Permission Denied");
            } catch (Exception e) {
                e.printStackTrace();
                callerNameLookup.invoke("Error Occurred");
            }
        }
        // Tapping End Call sends a broadcast to EndCallReceiver; the root tap opens
        // PhoneCallActivity.
        remoteViews.setOnClickPendingIntent(R.id.btnEndCall, PendingIntent.getBroadcast(this, 0, new Intent(this, EndCallReceiver.class), PendingIntent.FLAG_IMMUTABLE));
        // FLAG_UPDATE_CURRENT: an existing intent is reused with fresh extras.
        remoteViews.setOnClickPendingIntent(R.id.rlRoot, PendingIntent.getActivity(this, 0, new Intent(this, PhoneCallActivity.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        builder.setContent(remoteViews).setSmallIcon(R.mipmap.ic_launcher_round);
        Notification notification = builder.build();
        // Id 1 is fixed, so each new start command replaces the same notification instead of
        // adding another.
        startForeground(1, notification);
        // START_STICKY: the system restarts the service with a null intent, which is shown
        // like an unknown number.
        return START_STICKY;
    }
}
