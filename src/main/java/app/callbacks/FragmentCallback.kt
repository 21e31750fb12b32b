package app.callbacks

import android.view.View
import app.contacts.ui.BlockSettingsFragment

/** kind 8: told whether the app is the default dialer, shows the dialer prompt only when it is not. */
class FragmentCallback(val fragment: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            8 -> (fragment as BlockSettingsFragment).binding?.dialerInfo?.visibility =
                if (value == true) View.GONE else View.VISIBLE
        }
    }
}
