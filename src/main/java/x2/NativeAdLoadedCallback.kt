/*
 * Builds and shows the view for a newly loaded native ad. It picks a layout from the AdSize,
 * splitting the full-screen case on whether the ad has a store, price and star rating. It then
 * sets margins or button tint, lets the host bind the ad into the native ad view, and puts the
 * result into the container. Container visibility follows showContainer, and onVisibilityChanged
 * tells the caller whether the app-store full-screen layout was used.
 */
package x2

import ads.AdCache
import ads.AdGlobals
import ads.AdSize
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import c4.NativeAdResult
import com.google.android.gms.ads.nativead.NativeAdView
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R
import coroutines.ResourceCompat
import f0.TintHelper
import y4.AdLogger

class NativeAdLoadedCallback(
    private val host: NativeAdHost,
    private val layoutType: AdSize,
    private val container: FrameLayout,
    private val cachedView: View?,
    private val showContainer: Boolean,
    private val tintButton: Boolean,
    private val marginTop: Int,
    private val marginLeft: Int,
    private val marginBottom: Int,
    private val marginRight: Int,
    private val onVisibilityChanged: (Boolean) -> Unit,
    private val onBound: () -> Unit
) : (Int, NativeAdResult) -> Unit {

    override fun invoke(adIndex: Int, ad: NativeAdResult) {
        AdLogger.debug(host.tag, "loadNativeAdvancedAd: onAdLoaded: Index -> $adIndex")

        var isFullScreenWithStore = false
        // Only the first ad is kept. AdCache.cachedAd stays unchanged until something such as
        // NativeAdClosedCallback sets it back to null.
        if (AdCache.cachedAd == null) {
            AdCache.cachedAd = ad
        }

        container.removeAllViews()
        Log.d(host.tag, "loadAdWithPerfectLayout: ")

        val inflater = LayoutInflater.from(host.context)
        val view = when (layoutType) {
            AdSize.BigNative -> inflater.inflate(
                R.layout.layout_google_native_ad_big,
                container,
                false
            )
            AdSize.MediumBigNative -> inflater.inflate(
                R.layout.layout_google_native_ad_medium,
                container,
                false
            )
            // All three fields must be non-null for the app-store layout. An ad with a store and
            // price but no rating gets the website layout.
            AdSize.FullScreen -> {
                if (ad.store() != null && ad.price() != null && ad.starRating() != null) {
                    inflater.inflate(
                        R.layout.layout_google_native_ad_exit_full_screen_app_store,
                        container,
                        false
                    )
                } else {
                    inflater.inflate(
                        R.layout.layout_google_native_ad_exit_full_screen_website,
                        container,
                        false
                    )
                }
            }
            // A given cachedView is reused as it is. Only when it is null is the big layout
            // inflated.
            AdSize.BannerNative -> cachedView
                ?: inflater.inflate(R.layout.layout_google_native_ad_big, container, false)
            AdSize.VOICE_GPS -> {
                inflater.inflate(R.layout.layout_google_native_ad_voice_gps_home, container, false)
            }
        }

        if (layoutType == AdSize.VOICE_GPS) {
            // The VOICE_GPS layout must hold a CardView clMain whose layout params are
            // MarginLayoutParams, or the cast throws. The constructor takes the margins as top,
            // left, bottom, right, while setMargins expects left, top, right, bottom.
            val mainLayout = view.findViewById<CardView>(R.id.clMain)
            val param = mainLayout.layoutParams
            val marginParams = param as ViewGroup.MarginLayoutParams
            marginParams.setMargins(marginLeft, marginTop, marginRight, marginBottom)
            mainLayout.layoutParams = marginParams
        }

        // Tinting is skipped only for the app-store full-screen layout, the same condition checked
        // at the end.
        if (tintButton && !(layoutType == AdSize.FullScreen && ad.store() != null && ad.price() != null && ad.starRating() != null)) {
            val themeTypedValue = TypedValue()
            // Passing true to resolve references makes data hold the final color even when the
            // attribute points at another resource.
            host.context.theme.resolveAttribute(
                R.attr.native_ads_main_color,
                themeTypedValue,
                true
            )
            val buttonBackground = ResourceCompat.getDrawable(host.context, R.drawable.native_ad_button)
            if (buttonBackground != null) {
                TintHelper.setTint(buttonBackground, themeTypedValue.data)
                // When tinting runs, the chosen layout must contain an ad_call_to_action TextView.
                view.findViewById<TextView>(R.id.ad_call_to_action).background = buttonBackground
            }
        }

        val adView = view.findViewById<NativeAdView>(R.id.native_ad_view)
        // Layouts without a native_ad_view are added to the container unbound.
        if (adView != null) {
            host.bindAd(ad, adView, onBound)
        }

        container.removeAllViews()

        container.addView(view)
        
        if (AdGlobals.sdkReady) {
        }

        if (showContainer) {
            val visibility = container.visibility
            if (visibility != View.VISIBLE) {
                container.visibility = View.VISIBLE
            }
        } else {
            val visibility = container.visibility
            if (visibility != View.GONE) {
                container.visibility = View.GONE
            }
        }
        
        if (layoutType == AdSize.FullScreen && ad.store() != null && ad.price() != null && ad.starRating() != null) {
            isFullScreenWithStore = true
        }
        onVisibilityChanged(isFullScreenWithStore)
    }
}
