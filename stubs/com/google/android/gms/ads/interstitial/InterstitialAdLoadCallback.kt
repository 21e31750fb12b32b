// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (play-services-ads can't be had here).
package com.google.android.gms.ads.interstitial

import com.google.android.gms.ads.AdLoadCallback

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
