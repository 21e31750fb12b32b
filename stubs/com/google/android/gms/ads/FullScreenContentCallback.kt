// Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads can't be had here).
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(error: AdError) {}

    open fun onAdShowedFullScreenContent() {}
}
