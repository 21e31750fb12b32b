package app.callerid

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.caller.phonecallui.PhoneCallActivity
import java.util.TimerTask

/**
 * One tick of the call timer: counts a second and shows the elapsed time as mm:ss.
 */
class PhoneCallTimerTask(val activity: PhoneCallActivity) : TimerTask() {
    override fun run() {
        // The count is read before it is incremented, so the first tick shows 00:00; 125 seconds
        // shows 02:05.
        val seconds = activity.elapsedSeconds++
        activity.runOnUiThread {
            activity.binding.tvPhoneCallingTime.text =
                String.format("%02d:%02d", seconds / 60, seconds % 60)
        }
    }
}
