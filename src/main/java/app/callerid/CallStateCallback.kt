package app.callerid

import android.telecom.Call
import app.datastore.IndexedAction
import app.sydatia.CallRegistry
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.caller.phonecallui.PhoneCallActivity

/**
 * Follows the current call: starts the in-call screen's timer when the call turns active, and
 * closes the screen when the call ends.
 */
class CallStateCallback : Call.Callback() {
    override fun onStateChanged(call: Call, state: Int) {
        super.onStateChanged(call, state)
        val activity = CallRegistry.activity as? PhoneCallActivity
        when (state) {
            // Starting the timer touches views, so it runs on the UI thread. Nothing happens if
            // the registered activity is not a PhoneCallActivity.
            Call.STATE_ACTIVE -> activity?.runOnUiThread { IndexedAction(activity, 4).invoke() }
            Call.STATE_DISCONNECTED -> {
                // Further ticks stop before the close callback runs.
                activity?.timer?.cancel()
                CallStateHolder.callback?.invoke()
            }
        }
    }
}
