// Stand-in for Google Mobile Ads' AdListener (play-services-ads can't be had here): the callbacks
// an ad view reports to; all do nothing unless overridden.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
    open fun onAdClicked() {}
}
