package app.callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.contacts.ui.BlockSettingsFragment

/** kind 20: back from the default-dialer request, re-checks the role and reports it to the settings screen. */
class ResultHandler(val fragment: Any, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult?) {
        when (kind) {
            20 -> {
                // The result code is never read, because the role is checked afresh. With no block
                // state, nothing is reported.
                val blockState = (fragment as BlockSettingsFragment).blockState ?: return
                // Unchecked cast: secondary must hold a (Boolean) -> Unit or be null.
                @Suppress("UNCHECKED_CAST")
                (blockState.secondary as ((Boolean) -> Unit)?)?.invoke(blockState.isDefaultDialer())
            }
        }
    }
}
