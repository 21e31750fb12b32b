package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R

/** A spinner shown while a request to the lookup server runs; it can't be cancelled by the user. */
class LoadingDialog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the dialog is built, so back presses and outside touches never dismiss it.
        // Only code can close it.
        isCancelable = false
    }

    /**
     * attachToRoot is false because DialogFragment adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.loading_dialog, container, false)
}
