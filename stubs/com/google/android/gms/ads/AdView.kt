// Stand-in for Google Mobile Ads' AdView (play-services-ads can't be had here): a banner view that
// never fills. loadAd reports "no fill" to the listener on a later main-loop turn, as the SDK calls
// back asynchronously (callers may set the listener after loadAd).
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    private var adSize: AdSize? = null
    private var adUnitId: String? = null
    private var adListener: AdListener? = null
    private var destroyed = false

    fun setAdSize(size: AdSize) { adSize = size }
    fun setAdUnitId(id: String) { adUnitId = id }
    fun setAdListener(listener: AdListener) { adListener = listener }

    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post {
            if (!destroyed) adListener?.onAdFailedToLoad(LoadAdError.noFill())
        }
    }

    fun destroy() {
        destroyed = true
        adListener = null
    }
}
