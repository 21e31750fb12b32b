// Stand-in for Google Mobile Ads' InitializationStatus (play-services-ads can't be had here).
package com.google.android.gms.ads.initialization

interface InitializationStatus
