/*
 * Handles calls the system hands to this in-call service. For each added call it registers the
 * shared callback and publishes the call in CallForegroundService.activeCall. It then derives a
 * direction from the call state, opens the call screen and starts the foreground service with the
 * number. Removal undoes these steps: it unregisters the callback, clears the slot and stops the
 * service.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.caller.phonecallui;

import android.content.Intent;
import android.net.Uri;
import android.telecom.Call;
import android.telecom.InCallService;
import android.util.Log;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.caller.CallForegroundService;

import ma.CallScreenLauncher;

import app.callerid.CallDirection;
import app.callerid.CallStateCallback;

public final class PhoneCallService extends InCallService {

    /**
     * Set on every onCallAdded and never cleared here, so it remains non-null after calls end.
     */
    public static PhoneCallService instance;
    /**
     * One callback object serves all calls; onCallRemoved must unregister this same instance.
     */
    public final CallStateCallback callback = new CallStateCallback();

    @Override // android.telecom.InCallService
    public final void onCallAdded(Call call) {
        super.onCallAdded(call);
        instance = this;
        call.registerCallback(this.callback);
        CallForegroundService.activeCall = call;
        CallDirection direction = null;
        // Any state other than ringing or connecting leaves direction null for the call screen.
        if (call.getState() == Call.STATE_RINGING) {
            direction = CallDirection.CALL_IN;
        } else if (call.getState() == Call.STATE_CONNECTING) {
            direction = CallDirection.CALL_OUT;
        }
        Log.e("TAG", "onCallAdded: " + direction);
        Log.e("TAG", "onCallAdded: " + call.getDetails());
        Uri handle = call.getDetails().getHandle();
        // A missing handle or scheme-specific part is sent as "Unknown". This matches the
        // foreground service's fallback, so no contact lookup runs.
        if (handle == null || handle.getSchemeSpecificPart() == null) {
            Log.e("TAG", "onCallAdded: Unknown");
            CallScreenLauncher.launch(this, "Unknown", direction);
            Intent intent = new Intent(this, CallForegroundService.class);
            intent.putExtra("phoneNumber", "Unknown");
            startService(intent);
            return;
        }
        // For a tel URI this is the number, e.g. "tel:12345" gives "12345". It is used for both
        // the call screen and the notification.
        String schemeSpecificPart = handle.getSchemeSpecificPart();
        Log.e("TAG", "onCallAdded: " + schemeSpecificPart);
        CallScreenLauncher.launch(this, schemeSpecificPart, direction);
        Intent intent2 = new Intent(this, CallForegroundService.class);
        intent2.putExtra("phoneNumber", schemeSpecificPart);
        startService(intent2);
    }

    @Override // android.telecom.InCallService
    public final void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        call.unregisterCallback(this.callback);
        // Stopping the service takes its foreground notification down with it.
        CallForegroundService.activeCall = null;
        stopService(new Intent(this, CallForegroundService.class));
    }
}
