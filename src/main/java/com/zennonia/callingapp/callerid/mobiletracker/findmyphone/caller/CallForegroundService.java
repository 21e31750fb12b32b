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

    public static Call activeCall;

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= 26) {
            CallNotificationChannel.prepareChannel();
            NotificationChannel channel = CallNotificationChannel.createChannel();
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String stringExtra = intent != null ? intent.getStringExtra("phoneNumber") : null;
        if (stringExtra == null) {
            stringExtra = "Unknown";
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationSupport.prepareBuilder();
            builder = CallNotificationChannel.createBuilder(this);
        } else {
            builder = new Notification.Builder(this);
        }
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_layout);
        if (!stringExtra.equals("Unknown") && !stringExtra.replaceAll("[^\\d]", "").isEmpty()) {
            CallerNameLookup callerNameLookup = new CallerNameLookup(this, stringExtra, remoteViews, 2);
            // Strips everything but digits so "+1 (555) 010" matches stored numbers regardless of
            // formatting.
            String strReplace = Pattern.compile("[^\\d]").matcher(stringExtra).replaceAll("");
            ContentResolver contentResolver = getContentResolver();
            try {
                // Matches by substring on the digit string after removing spaces from stored
                // numbers; the first matching contact wins, so short inputs can match unrelated
                // contacts.
                Cursor cursorQuery = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{"display_name", "data1"}, "REPLACE(data1, ' ', '') LIKE ?", new String[]{"%" + strReplace + "%"}, null);
                if (cursorQuery != null) {
                    try {
                        if (cursorQuery.moveToFirst()) {
                            String string = cursorQuery.getString(cursorQuery.getColumnIndex("display_name"));
                            if (string == null) {
                                string = "Unknown";
                            }
                            callerNameLookup.invoke(string);
                        } else {
                            callerNameLookup.invoke("Unknown");
                        }
                    } catch (Throwable th) {
                        // Closes the cursor while keeping the original exception as primary, then
                        // rethrows it to the outer handlers.
                        CloseableKt.closeFinally(cursorQuery, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(cursorQuery, null);
                }
            } catch (SecurityException e) {
                e.printStackTrace();
                callerNameLookup.invoke("Permission Denied");
            } catch (Exception e) {
                e.printStackTrace();
                callerNameLookup.invoke("Error Occurred");
            }
        }
        // 67108864 is FLAG_IMMUTABLE, which is required for PendingIntents on newer Android
        // versions.
        remoteViews.setOnClickPendingIntent(R.id.btnEndCall, PendingIntent.getBroadcast(this, 0, new Intent(this, EndCallReceiver.class), 67108864));
        // 201326592 is FLAG_IMMUTABLE plus FLAG_UPDATE_CURRENT, so an existing intent is reused
        // with fresh extras.
        remoteViews.setOnClickPendingIntent(R.id.rlRoot, PendingIntent.getActivity(this, 0, new Intent(this, PhoneCallActivity.class), 201326592));
        builder.setContent(remoteViews).setSmallIcon(R.mipmap.ic_launcher_round);
        Notification notificationBuild = builder.build();
        // Must run soon after startService from the in-call service, or the system may stop the
        // foreground service.
        startForeground(1, notificationBuild);
        // 1 is START_STICKY: the system restarts the service with a null intent, which is shown
        // like an unknown number.
        return 1;
    }
}
