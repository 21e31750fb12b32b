// Stand-in for Play Billing's BillingResult (com.android.billingclient is not on Maven Central):
// only the response code, read as a field.
package billingapi

class ResultInfo(@JvmField val responseCode: Int)
