package app.datastore

import android.app.Activity
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import ads.InterstitialAdListener
import billing.BillingManager
import app.callerid.PhoneCallTimerTask
import app.main.DialogClickListener
import app.phonenumber.PhoneFormatter
import app.ui.DismissClickListener
import app.ui2.DatabaseHelper
import app.ui2.DatabaseConfig
import app.ui.CertificateHolder
import com.example.app.ads.helper.activity.FullScreenNativeAdDialogActivity
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.caller.phonecallui.PhoneCallActivity
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.ui.subscription.SubscriptionActivity
import crashlytics.net.CountryBinding
import webview.glue.MultiCallbackAdapter
import java.security.cert.X509Certificate
import java.util.Timer

// Runs one of several small actions on [ctx], chosen by [id].
class AdClickHandler(
    val ctx: Any,
    val id: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (id) {
        0 -> {
            val h = ctx as DataStoreHolder
            val file = h.fileProvider()
            val path = file.absolutePath
            // The check and the add run under one lock, so two holders on the same absolute path
            // cannot both pass; the second always throws.
            synchronized(DataStoreHolder.lock) {
                val set = DataStoreHolder.activeFiles
                if (!set.contains(path)) {
                    set.add(path)
                    file
                } else {
                    throw IllegalStateException(
                        "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                            .toString()
                    )
                }
            }
        }
        1 -> {
            val cfg = ctx as DatabaseConfig
            val helper: android.database.sqlite.SQLiteOpenHelper =
            if (cfg.name != null && cfg.useNoBackupDir) {
                val target = java.io.File(cfg.context.noBackupFilesDir, cfg.name)
                DatabaseHelper(cfg.context, target.absolutePath, MultiCallbackAdapter(null, 11), cfg.migrations, cfg.allowDataLoss)
            } else {
                DatabaseHelper(cfg.context, cfg.name, MultiCallbackAdapter(null, 11), cfg.migrations, cfg.allowDataLoss)
            }
            // Write-ahead logging is set before the helper is returned, so callers never get it
            // with the default setting.
            helper.setWriteAheadLoggingEnabled(cfg.writeAheadLogging)
            helper
        }
        9 -> getCertificates()
        // Id 6 reaches the billing-price branch in runAction.
        2, 3, 4, 6 -> runAction()
        5 -> {
            val binding = ctx as CountryBinding
            val activity = binding.primary as Activity
            val dialog = t5.b_2(activity)
            dialog.B(activity.getString(R.string.like_app))
            val content = activity.getString(R.string.rate_promo)
            val message = content
            (dialog.A as e.e_2).f = message
            val positiveText = activity.getString(R.string.rate_us)
            val positiveListener = DialogClickListener(binding, 1)
            val positiveParams = dialog.A as e.e_2
            positiveParams.g = positiveText
            positiveParams.h = positiveListener
            val negativeText = activity.getString(R.string.cancel)
            val negativeListener = DismissClickListener()
            val negativeParams = dialog.A as e.e_2
            negativeParams.i = negativeText
            negativeParams.j = negativeListener
            dialog.l()
        }
        7 -> {
            val i = ctx as PhoneFormatter
            i.settings.get("userCountry", "")
        }

        8 -> ctx
        else -> getCertificates()
    }

    /**
     * For id 9, ctx is already the list. Otherwise certificateSource must be non-null and hold
     * only X509Certificate items, or this throws.
     */
    fun getCertificates(): List<X509Certificate> = when (id) {
        9 -> ctx as List<X509Certificate>
        else -> ((ctx as CertificateHolder).certificateSource!!.value as Iterable<*>)
            .map { it as X509Certificate }
    }

    fun runAction() {
        when (id) {
            2 -> {
                val g = ctx as InterstitialAdListener
                // Retries after 1000 ms on the main handler.
                g.mainHandler.postDelayed(g.retryRunnable, 1000L)
            }
            3 -> {
                val b = ctx as FullScreenNativeAdDialogActivity
                (b.mBinding.imageView as ImageView).performClick()
            }
            4 -> {
                val activity = ctx as PhoneCallActivity
                // 0 is View.VISIBLE.
                activity.binding.tvPhoneCallingTime.setVisibility(0)
                val existing = activity.timer
                if (existing == null || existing.purge() == -1) {
                    activity.timer = Timer()
                }
                // The first tick runs at once, then every 1000 ms.
                activity.timer?.schedule(PhoneCallTimerTask(activity), 0L, 1000L)
            }
            else -> {
                Log.e("TAG", "onBillingSetupFinished: Init done")
                val detailsList = BillingManager.productDetailsList
                // Each product is checked against both ids; with an empty list both price texts
                // keep their current values.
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
