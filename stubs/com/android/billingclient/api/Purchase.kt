// Stand-in for Play Billing's Purchase (com.android.billingclient is not on Maven Central). No
// purchase is ever made, so it has no members.
package com.android.billingclient.api

class Purchase
