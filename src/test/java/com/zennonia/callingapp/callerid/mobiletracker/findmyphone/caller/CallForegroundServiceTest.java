/*
 * Checks the ongoing-call foreground service. It covers the contact name shown in its
 * notification, the tap and "End call" pending intents, and how it stops. The first test starts
 * the service with the intent that PhoneCallService sends when a call is added. Every adapter
 * request is recorded in a list, and the test then reads back which requests Telecom received and
 * which services were stopped. The second test calls onStartCommand directly with hand-made
 * intents, including none at all.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.caller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.telecom.Call;
import android.view.View;
import android.widget.TextView;


import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.caller.phonecallui.PhoneCallActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.caller.phonecallui.PhoneCallService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallForegroundServiceTest {

    /** The notification names the caller (fallback chain), "End call" disconnects, removing the call stops it. */
    @Test
    public void notificationNamesCallerAndEndsTheCall() throws Exception {
        // Robolectric's shadow of the application records every activity and service that is
        // started or stopped, and the assertions read from that record.
        Application app = RuntimeEnvironment.getApplication();
        // No contact holds all ten digits; the chain's first retry (leading digit dropped) finds Bob.
        CallFixtures.saveContact("Bob", "555 123 456");
        // The proxy adapter in CallFixtures logs each request as its method name plus the
        // arguments after the first.
        List<String> telecom = new ArrayList<>();
        Call call = CallFixtures.newCall("5551234567", Call.STATE_RINGING, telecom);
        PhoneCallService inCall = Robolectric.setupService(PhoneCallService.class);
        // Adding the call queues two starts: the call screen activity and this service.
        inCall.onCallAdded(call);
        // The call screen intent is popped and discarded so that the next line reads the service
        // start.
        shadowOf(app).getNextStartedActivity();
        Intent start = shadowOf(app).getNextStartedService();

        // Building the service with the intent sent by PhoneCallService means the phone number
        // comes through the real start path.
        CallForegroundService service = Robolectric.buildService(CallForegroundService.class, start)
                .create().startCommand(0, 1).get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        // Applying the RemoteViews inflates the custom layout, so the caller name can be read as
        // an ordinary TextView.
        View shown = notification.contentView.apply(app, null);
        assertEquals("Bob", ((TextView) shown.findViewById(R.id.textCallerName)).getText().toString());
        // FLAG_NO_CREATE returns only a PendingIntent that already exists, so a non-null result
        // shows that the service registered a tap intent matching this one.
        PendingIntent tap = PendingIntent.getActivity(app, 0, new Intent(app, PhoneCallActivity.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertEquals(PhoneCallActivity.class.getName(), shadowOf(tap).getSavedIntent().getComponent().getClassName());

        // The End call broadcast is fetched the same way and sent. A null here, meaning the
        // service never registered it, would fail the test with an exception.
        PendingIntent.getBroadcast(app, 0, new Intent(app, EndCallReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE).send();
        // The broadcast receiver runs only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // "disconnectCall[]" means a single request whose only argument was dropped by the
        // recorder.
        assertEquals("[disconnectCall[]]", telecom.toString());
        assertEquals(CallForegroundService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // Removing the call stops the service a second time and clears the static activeCall, even
        // though the service had already stopped from End call.
        inCall.onCallRemoved(call);
        assertNull(CallForegroundService.activeCall);
        assertEquals(CallForegroundService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    /**
     * A formatted number that no contact holds is named "Unknown"; one with no digits, and the
     * system's restart with no intent, keep the plain ongoing-call text.
     */
    @Test
    public void unmatchedDigitlessOrMissingNumbersNameNoContact() {
        Application app = RuntimeEnvironment.getApplication();
        CallFixtures.saveContact("Bob", "999 888");
        // Each case is a phone number paired with the expected name text. A null number means no
        // start intent at all. The stored contact's digits, 9 and 8, appear nowhere in the first
        // number.
        String[][] cases = {{"+1 555-123-4567", "Unknown"}, {"", app.getString(R.string.incall_ongoing)}, {null, app.getString(R.string.incall_ongoing)}};
        for (String[] c : cases) {
            // Each case gets a fresh service that is created but not started, so onStartCommand
            // below is the only start it sees.
            CallForegroundService service = Robolectric.buildService(CallForegroundService.class).create().get();
            // A null intent is what the system passes when it restarts a sticky service.
            Intent start = c[0] == null ? null : new Intent(app, CallForegroundService.class).putExtra("phoneNumber", c[0]);
            service.onStartCommand(start, 0, 1);
            View shown = shadowOf(service).getLastForegroundNotification().contentView.apply(app, null);
            assertEquals(c[1], ((TextView) shown.findViewById(R.id.textCallerName)).getText().toString());
        }
    }
}
