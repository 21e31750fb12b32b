package contactlook.ui

import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.appbar.MaterialToolbar
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.contact_look.ContactLookActivity
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Resource
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Status
import dialogs.LoadingDialog
import kotlin.jvm.internal.Lambda
import util.toVisibility

/**
 * Updates the contact screen when a value arrives; [kind] selects which value is handled.
 */
internal class ResourceObserver(private val activity: ContactLookActivity, private val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Handles [Resource] responses (kinds 0 and 1).
     */
    private fun onResource(resource: Resource<*>) {
        // SUCCESS and ERROR close the loading dialog; an error shows its message, or the general
        // error text.
        when (resource.status) {
            Status.SUCCESS -> {
                // The dialog is dismissed and the reference dropped, so a later LOADING creates a
                // fresh dialog.
                activity.loadingDialog?.dismiss()
                activity.loadingDialog = null

                // Only kind 0 sets suggestName's visibility from the Boolean result; null data
                // throws here.
                if (kind == 0) {
                    (activity.binding.suggestName as TextView).visibility = (resource.data as Boolean?)?.toVisibility()!!
                }

                // A true result shows the error text for both kinds; otherwise kind 0 thanks the
                // user and kind 1 confirms the report.
                Toast.makeText(
                    activity,
                    if (resource.data == true) {
                        activity.getString(R.string.error_wrong)
                    } else if (kind == 0) {
                        activity.getString(R.string.thanks)
                    } else { activity.getString(R.string.reported) },
                    Toast.LENGTH_LONG
                ).show()
            }

            Status.LOADING -> {
                // A dialog that is already shown is dismissed before its reference is replaced.
                activity.loadingDialog?.dismiss()
                activity.loadingDialog = LoadingDialog()
                activity.loadingDialog?.show(activity.supportFragmentManager, "loading")
            }

            else -> {
                activity.loadingDialog?.dismiss()
                activity.loadingDialog = null
                Toast.makeText(activity, resource.message ?: activity.getString(R.string.error_wrong), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Kind 2: [flag] is the favourite state, which switches the add/remove favourite menu items.
     * Other kinds: [flag] is the blocked state, which sets the block button text.
     */
    private fun onFlagChanged(flag: Boolean) {
        when (kind) {
            // Add favourite shows only for a saved contact that is not yet a favourite, and remove
            // shows only for a favourite; with no profile this throws.
            2 -> {
                (activity.binding.toolbar as MaterialToolbar).menu.findItem(R.id.addFav).isVisible =
                    activity.contactProfile?.saved!! && !flag
                (activity.binding.toolbar as MaterialToolbar).menu.findItem(R.id.removeFav).isVisible = flag
            }

            else -> {
                (activity.binding.block as TextView).text = if (flag) {
                    activity.getString(R.string.unblock)
                } else {
                    activity.getString(R.string.block)
                }
            }
        }
    }

    /**
     * The value is cast by kind, so a value of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1 -> onResource(p1 as Resource<*>)
            2 -> onFlagChanged(p1 as Boolean)
            3 -> {
                // Location text: the row and the copy action only show when there is a location.
                val location = p1 as String
                (activity.binding.locationLayout as LinearLayout).visibility = (location.length > 0).toVisibility()
                (activity.binding.toolbar as MaterialToolbar).menu.findItem(R.id.copyLocation).isVisible =
                    location.length > 0
                (activity.binding.location as TextView).text = location
            }
            else -> onFlagChanged(p1 as Boolean)
        }
    }
}
