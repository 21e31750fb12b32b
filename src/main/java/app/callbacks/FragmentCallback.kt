package app.callbacks

import android.view.View
import app.contacts.ui.BlockSettingsFragment
import app.contacts.ui.ContactsFragment
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactsData

/**
 * kind 8: told whether the app is the default dialer, shows the dialer prompt only when it is not.
 * kind 9: a tap on a saved contact opens it (through the activity's SearchViewModel, as a typed
 * number is).
 */
class FragmentCallback(val fragment: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Only a value of exactly true hides the prompt; false, null or a non-Boolean shows
            // it. A null binding skips the change.
            8 -> (fragment as BlockSettingsFragment).binding?.dialerInfo?.visibility =
                if (value == true) View.GONE else View.VISIBLE
            // Values that are not ContactsData are ignored.
            9 -> if (value is ContactsData) (fragment as ContactsFragment).searchViewModel?.saveContact(value)
        }
    }
}
