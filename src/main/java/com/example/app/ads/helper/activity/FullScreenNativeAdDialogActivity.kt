/*
 * Shows a full-screen native ad in a dialog-styled activity with a spinning progress icon, then
 * closes itself. The setContentView hook tints and starts the spinner and wires the close button
 * to finish(). It loads the cached native ad only while the activity is not finishing and the
 * active network is validated. In every other case it closes at once by clicking the close button,
 * and two of the loader callbacks close it the same way. Back presses are ignored, and finish()
 * adds a fade transition.
 */
package com.example.app.ads.helper.activity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R

import base.BaseActivity

import binding.ActivityBinding

import ads.AdCache
import ads.AdSize
import ads.NativeAdLoader

class FullScreenNativeAdDialogActivity : BaseActivity() {
    lateinit var mBinding: ActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved state bundle is not forwarded to the base class.
        super.onCreate(null)
        // The theme must be applied before inflation and before the overridden setContentView,
        // which resolves the theme attribute native_ads_main_color.
        this.setTheme(R.style.theme_full_screen_native_ad_dialog_activity)

        mBinding = ActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    /**
     * This reads mBinding, so mBinding must be assigned before any call to this method.
     */
    override fun setContentView(view: View) {
        super.setContentView(view)
        val typedValue = TypedValue()
        // With resolveRefs true, typedValue.data holds the resolved color that tints the spinner
        // below.
        theme.resolveAttribute(R.attr.native_ads_main_color, typedValue, true)

        // Set up the rotating animation
        val rotate = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            repeatCount = Animation.INFINITE
            // One full turn every 1000 ms, at constant speed because of the linear interpolator.
            duration = 1000
            interpolator = LinearInterpolator()
        }

        // Apply animation to ivProgress
        mBinding.ivProgress.apply {
            setColorFilter(typedValue.data)
            startAnimation(rotate)
        }

        // Set up close button functionality
        mBinding.ivCloseAd.setOnClickListener {
            finish()  // Finish the activity when close button is clicked
        }

        // Show the ad only if one is available and there's a validated network connection
        run showAd@{
            if (AdCache.cachedAd != null && !isFinishing) {
                val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                // If there is no active network, capabilities is null, the comparison is false,
                // and the activity falls through to close.
                if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                    // The placeholder view receives the ad; the first two callbacks close the
                    // dialog through the close button.
                    NativeAdLoader(this).loadNativeAd(
                        AdSize.FullScreen,
                        mBinding.flNativeAdPlaceHolder,
                        1,
                        null,
                        true,
                        true,
                        true,
                        { mBinding.ivCloseAd.performClick() },
                        { _, _ -> mBinding.ivCloseAd.performClick() },
                        {},
                        {},
                    )
                    // Skips the fallback close below once the ad load has started.
                    return@showAd
                }
            }
            // Reached when no ad is cached, the activity is finishing, or the network is not
            // validated.
            mBinding.ivCloseAd.performClick() // Close the ad if it's not available
        }
    }

    override fun onBackPressed() {
        // Back press does nothing here
    }

    override fun finish() {
        super.finish()
        // Set the exit transition animation
        overridePendingTransition(
            android.R.anim.fade_in, android.R.anim.fade_out
        )
    }
}
