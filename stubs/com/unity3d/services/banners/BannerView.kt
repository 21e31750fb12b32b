// Stand-in for Unity Ads' BannerView (the Unity Ads SDK can't be had here): a banner never fills,
// so a load reports NO_FILL to its listener.
package com.unity3d.services.banners

import android.app.Activity
import android.widget.FrameLayout

class BannerView(activity: Activity, val placementId: String, val size: UnityBannerSize) : FrameLayout(activity) {
    private var listener: IListener? = null

    fun setListener(listener: IListener?) {
        this.listener = listener
    }

    fun load() {
        listener?.onBannerFailedToLoad(this, BannerErrorInfo("No fill", BannerErrorCode.NO_FILL))
    }

    interface IListener {
        fun onBannerLoaded(bannerAdView: BannerView)

        fun onBannerClick(bannerAdView: BannerView)

        fun onBannerFailedToLoad(bannerAdView: BannerView, errorInfo: BannerErrorInfo)

        fun onBannerLeftApplication(bannerAdView: BannerView)
    }
}
