/*
 * Picks an action by id. Ids 4 and 6 run side effects through runAction and return Unit. Id 5
 * builds a rate-app AlertDialog for the primary activity of a CountryBinding. Id 7 reads the
 * "userCountry" setting from a PhoneFormatter, with "" as the default. Id 8 returns ctx itself,
 * and any other id throws AssertionError. ctx must be the type its id casts to, or the cast throws
 * ClassCastException.
 */
package app.datastore

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import billing.BillingManager
import app.callerid.PhoneCallTimerTask
import app.main.DialogClickListener
import app.phonenumber.PhoneFormatter
import app.ui.DismissClickListener
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.caller.phonecallui.PhoneCallActivity
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.ui.subscription.SubscriptionActivity
import crashlytics.net.CountryBinding
import java.util.Timer

// Runs one of several small actions on [ctx], chosen by [id].
class IndexedAction(
    val ctx: Any,
    val id: Int
) : Function0<Any?> {

    /**
     * The value is whatever the chosen branch yields, so callers of id 5 get a created dialog that
     * has not been shown.
     */
    override fun invoke(): Any? = when (id) {
        4, 6 -> runAction()
        5 -> {
            val binding = ctx as CountryBinding
            val activity = binding.primary as Activity
            val dialog = AlertDialog.Builder(activity)
            dialog.setTitle(activity.getString(R.string.like_app))
            val message = activity.getString(R.string.rate_promo)
            dialog.setMessage(message)
            val positiveText = activity.getString(R.string.rate_us)
            // The positive button is handed the binding and code 1, and the negative button gets a
            // DismissClickListener.
            val positiveListener = DialogClickListener(binding, 1)
            dialog.setPositiveButton(positiveText, positiveListener)
            val negativeText = activity.getString(R.string.cancel)
            val negativeListener = DismissClickListener()
            dialog.setNegativeButton(negativeText, negativeListener)
            dialog.create()
        }
        7 -> {
            val formatter = ctx as PhoneFormatter
            formatter.settings.get("userCountry", "")
        }

        8 -> ctx
        else -> throw AssertionError(id)
    }

    fun runAction() {
        when (id) {
            4 -> {
                val activity = ctx as PhoneCallActivity
                activity.binding.tvPhoneCallingTime.setVisibility(View.VISIBLE)
                val existing = activity.timer
                // A new Timer is created when the activity has none, so the schedule call below
                // always has one to use.
                if (existing == null || existing.purge() == -1) {
                    activity.timer = Timer()
                }
                // The task runs at once and then every 1000 ms.
                activity.timer?.schedule(PhoneCallTimerTask(activity), 0L, 1000L)
            }
            else -> {
                Log.e("TAG", "onBillingSetupFinished: Init done")
                // Each loaded product is matched by id against the monthly and yearly ids, and a
                // match writes its formattedPrice into that price view. Products matching neither
                // id change nothing, and an empty list leaves both views as they were.
                val detailsList = BillingManager.productDetailsList
                for (product in detailsList) {
                    val PRODUCT_ID = "com.caller.subscription.monthly"
                    if (product.productId == PRODUCT_ID) {
                        (((ctx as SubscriptionActivity).binding.monthlyPriceText) as TextView).text = product.formattedPrice
                    }
                    val PRODUCT_ID2 = "com.caller.subscription.yearly"
                    if (product.productId == PRODUCT_ID2) {
                        (((ctx as SubscriptionActivity).binding.yearlyPriceText) as TextView).text = product.formattedPrice
                    }
                }
            }
        }
    }
}
