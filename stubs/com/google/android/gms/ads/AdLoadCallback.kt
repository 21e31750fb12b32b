// Stand-in for Google Mobile Ads' AdLoadCallback (play-services-ads can't be had here).
package com.google.android.gms.ads

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}
