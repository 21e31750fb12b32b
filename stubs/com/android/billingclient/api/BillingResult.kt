// Stand-in for Play Billing's BillingResult (com.android.billingclient is not on Maven Central):
// only the response code.
package com.android.billingclient.api

class BillingResult(val responseCode: Int)
