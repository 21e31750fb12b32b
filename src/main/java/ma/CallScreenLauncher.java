/*
 * Starts PhoneCallActivity with the number under EXTRA_PHONE_NUMBER and the direction under
 * EXTRA_MIME_TYPES; the activity must read both extras under those same keys.
 */
package ma;

import android.content.Context;
import android.content.Intent;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.caller.phonecallui.PhoneCallActivity;

import app.callerid.CallDirection;

/**
 * Opens the in-call screen for a new call, with its number and direction.
 */
public final class CallScreenLauncher {

    public static void launch(Context context, String number, CallDirection direction) {
        Intent intent = new Intent(context, PhoneCallActivity.class);
        // NEW_TASK lets this start from a non-activity context such as a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_PHONE_NUMBER, number);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, direction);
        context.startActivity(intent);
    }
}
