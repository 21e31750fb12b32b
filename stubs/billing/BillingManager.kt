// Stand-in for the Play Billing helper of the maker's ad/billing library, which can't be had here.
// It answers unpaid: it offers no product and reports no purchase.
// Setup finishes at once; a test's own call may add a product to productDetailsList.
package billing

import android.app.Activity
import com.android.billingclient.api.BillingResult

class BillingManager {
    companion object {
        /** Subscription product ids; the app replaces them at start. */
        @JvmField
        val subscriptionIds: MutableList<String> = ArrayList()

        /** The one instance, named by the Java callers. */
        @JvmField
        val INSTANCE: BillingManager = BillingManager()

        /** The products the store offers: none, unless a test adds one. */
        @JvmField
        val productDetailsList: MutableList<ProductItem> = ArrayList()

        /** The product ids a purchase was asked for; nothing is ever bought. */
        @JvmField
        val purchaseRequests: MutableList<String> = ArrayList()

        /** Setup finishes at once with OK (0). */
        @JvmStatic
        fun addListener(activity: Activity, listener: BillingListener) {
            listener.onBillingSetupFinished(BillingResult(0))
        }

        /** The product query answers at once with what productDetailsList holds. */
        @JvmStatic
        fun queryProducts(activity: Activity, onDone: Function0<*>) {
            onDone.invoke()
        }

        /** No purchase sheet to show: the request is noted and no purchase is reported. */
        @JvmStatic
        fun subscribe(activity: Activity, productId: String) {
            purchaseRequests.add(productId)
        }
    }
}
