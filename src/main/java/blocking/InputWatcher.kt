package blocking

import android.text.Editable
import android.text.TextWatcher
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.blocking.AddBlockActivity

/** Keeps the add-a-block inputs on the activity: kind 0 the name field, kind 1 the number field. */
class InputWatcher(val activity: AddBlockActivity, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * This runs after every edit with the whole field text, so the activity always holds the
     * current value. Any kind other than 0 writes number.
     */
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> activity.name = s.toString()
            else -> activity.number = s.toString()
        }
    }
}
