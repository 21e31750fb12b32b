// Stand-in for the listener of the app's Play Billing wrapper (com.android.billingclient is not on
// Maven Central).
package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

interface BillingListener {
    fun onPurchaseUpdated(purchase: Purchase)

    fun onBillingReady()

    fun onProductSelected(productId: String)

    fun onBillingSetupFinished(billingResult: BillingResult)
}
