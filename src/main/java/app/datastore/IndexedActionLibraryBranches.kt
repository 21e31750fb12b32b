// Library branches split out of the merged app/datastore/IndexedAction.kt (DataStore's file guard,
// the SQLite open-helper factory, OkHttp's certificate list, the maker's ad-helper retries). Nothing in
// the app reaches them and they cannot compile without those libraries' internals: kept out of the build.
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

/**
 * Dispatches on id. invoke returns a value for 0, 1 and 9 and null for any other id, while
 * runAction performs side effects for 2 and 3.
 */
class IndexedActionLibraryBranches(val ctx: Any, val id: Int) {
    fun invoke(): Any? = when (id) {
        0 -> {
            val h = ctx as DataStoreHolder
            val file = h.fileProvider()
            val path = file.absolutePath
            // The check and the add happen under one lock, so two callers racing for the same path
            // cannot both pass; the second always throws.
            synchronized(DataStoreHolder.lock) {
                val set = DataStoreHolder.activeFiles
                // Files are keyed by absolute path, so relative and absolute File objects for the
                // same location count as one.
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
            // Applied before the helper is returned, so the caller's first database open uses this
            // logging mode.
            helper.setWriteAheadLoggingEnabled(cfg.writeAheadLogging)
            helper
        }
        9 -> getCertificates()
        else -> null
    }

    /**
     * For id 9, ctx already is the list. Any other id reads it from a CertificateHolder, where a
     * null certificateSource throws and each element is cast to X509Certificate.
     */
    fun getCertificates(): List<X509Certificate> = when (id) {
        // This cast is unchecked, so an element of the wrong type fails only when it is read.
        9 -> ctx as List<X509Certificate>
        else -> ((ctx as CertificateHolder).certificateSource!!.value as Iterable<*>)
            .map { it as X509Certificate }
    }

    fun runAction() {
        when (id) {
            2 -> {
                val g = ctx as InterstitialAdListener
                // Schedules the listener's retry to run on its main handler 1000 ms from now.
                // Nothing pending is removed first, so repeated calls queue repeated retries.
                g.mainHandler.postDelayed(g.retryRunnable, 1000L)
            }
            // Simulates a tap on the dialog's image view, running whatever click listener is set
            // on it.
            3 -> {
                val b = ctx as FullScreenNativeAdDialogActivity
                (b.mBinding.imageView as ImageView).performClick()
            }
        }
    }
}
