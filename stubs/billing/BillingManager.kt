// Stand-in for the Play Billing helper of the maker's ad/billing library, which can't be had here.
// It answers unpaid: it offers no product and reports no purchase.
package billing

class BillingManager {
    companion object {
        /** Subscription product ids; the app replaces them at start. */
        @JvmField
        val subscriptionIds: MutableList<String> = ArrayList()
    }
}
