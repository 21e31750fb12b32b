/*
 * Runs a call through PhoneCallService and the call screen it opens. The tests use recorded
 * Telecom adapter requests and the fake contacts provider from CallFixtures. An incoming call is
 * answered, timed, routed, muted, given a DTMF tone and ended, and each step is checked either in
 * the adapter log or in the activity's views. Call state changes go through CallFixtures.setState,
 * so the app's registered callbacks fire. An outgoing call is checked for its label, the speaker
 * and its name. A screen opened straight from an intent is checked for the "Unknown" fallback.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.caller.phonecallui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.view.View;
import android.widget.TextView;


import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.caller.CallFixtures;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.caller.CallForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhoneCallServiceTest {

    /** An incoming call opens the call screen, which answers, routes audio, sends tones and hangs up. */
    @Test
    public void incomingCallIsHandledOnTheCallScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CallFixtures.saveContact("Alice", "555 123 4567");
        List<String> telecom = new ArrayList<>();
        // The stored number with its spaces removed equals these ten digits, so the full number
        // finds the contact directly.
        Call call = CallFixtures.newCall("5551234567", Call.STATE_RINGING, telecom);
        PhoneCallService service = Robolectric.setupService(PhoneCallService.class);

        // Adding the call queues the call screen activity first and then the foreground service,
        // which is the order the next two lines read them in.
        service.onCallAdded(call);

        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneCallActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(CallForegroundService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The activity is built from the intent that the service actually sent, so the number and
        // name come from that intent.
        PhoneCallActivity activity = Robolectric.buildActivity(PhoneCallActivity.class, screen).setup().get();
        assertNull(activity.getSupportActionBar());
        assertEquals("5551234567", activity.<TextView>findViewById(R.id.tv_call_number).getText().toString());
        assertEquals("Alice", activity.binding.tvCallName.getText().toString());

        activity.findViewById(R.id.tv_phone_pick_up).performClick();
        // The recorder drops the first argument, so the bracket shows only the remaining argument.
        assertEquals("answerCall[0]", telecom.get(0));
        CallFixtures.setState(call, Call.STATE_ACTIVE);
        // Callback effects are posted to the main looper and become visible only after it is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.tvPhoneCallingTime.getVisibility());
        // The call timer runs on the real clock, so the test sleeps in 20 ms steps until 3 seconds
        // have elapsed or 5 seconds have passed.
        for (long end = System.currentTimeMillis() + 5000; activity.getElapsedSeconds() < 3 && System.currentTimeMillis() < end; ) Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("00:00", activity.binding.tvPhoneCallingTime.getText().toString());
        activity.findViewById(R.id.btnToggleSpeaker).performClick();
        assertEquals(CallAudioState.ROUTE_WIRED_OR_EARPIECE, service.getCallAudioState().getRoute());
        activity.findViewById(R.id.btnToggleMute).performClick();
        assertTrue(service.getCallAudioState().isMuted());
        activity.findViewById(R.id.btnToggleDialpad).performClick();
        assertEquals(View.VISIBLE, activity.binding.clDialerLayout.getVisibility());
        activity.binding.button5.performClick();
        // Advancing the looper clock by 500 ms lets the delayed stop that follows the key press
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Entries 1 and 2 follow answerCall: the tone for key 5 and then its stop.
        assertEquals("[playDtmfTone[5], stopDtmfTone[]]", telecom.subList(1, 3).toString());

        CallFixtures.setState(call, Call.STATE_DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Hang up still reaches Telecom after the screen starts finishing; it is the fourth
        // recorded request.
        activity.findViewById(R.id.tv_phone_hang_up).performClick();
        assertEquals("disconnectCall[]", telecom.get(3));
    }

    /** An outgoing call starts on the speaker; the name comes from the last retry (three leading digits dropped). */
    @Test
    public void outgoingCallShowsTheFallbackName() {
        Application app = RuntimeEnvironment.getApplication();
        CallFixtures.saveContact("Carol", "123 456");
        // A call in the CONNECTING state is treated as outgoing.
        Call call = CallFixtures.newCall("5551234567", Call.STATE_CONNECTING, new ArrayList<>());
        Robolectric.setupService(PhoneCallService.class).onCallAdded(call);

        PhoneCallActivity activity = Robolectric.buildActivity(PhoneCallActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        assertEquals("calling number", activity.<TextView>findViewById(R.id.tv_call_number_label).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_phone_pick_up).getVisibility());
        // The speaker check reads the AudioManager shadow, which the call screen sets when it
        // opens.
        assertTrue(app.getSystemService(AudioManager.class).isSpeakerphoneOn());
        assertEquals("Carol", activity.binding.tvCallName.getText().toString());
    }

    /** A formatted number no contact holds ends as "Unknown"; a number with no digits matches no contact. */
    @Test
    public void unmatchedOrDigitlessNumbersShowUnknown() {
        Application app = RuntimeEnvironment.getApplication();
        CallFixtures.saveContact("Dave", "999 888");
        for (String number : new String[]{"+1 555-123-4567", ""}) {
            // The screen is opened directly with EXTRA_PHONE_NUMBER, without a call or the
            // service, so only the name lookup is exercised.
            Intent screen = new Intent(app, PhoneCallActivity.class).putExtra(Intent.EXTRA_PHONE_NUMBER, number);
            PhoneCallActivity activity = Robolectric.buildActivity(PhoneCallActivity.class, screen).setup().get();
            assertEquals("Unknown", activity.binding.tvCallName.getText().toString());
        }
    }
}
