package ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import logging.AdLogger
import p3.AdListener
import app.datastore.z_2

/**
 * Custom [AdListener] for interstitial ads. Tracks clicks and closing of the ad and, when
 * loading fails, moves on to the next configured ad source.
 *
 * @param adSlot Slot passed on to [AdCache.loadAd].
 * @param context The activity used for the connectivity check and for reloading.
 * @param externalListener Notified when no further ad source is left to try.
 * @param adSize Passed on to [AdCache.loadAd].
 * @param reloadOnFailure Passed on to [AdCache.loadAd].
 */
class InterstitialAdListener(
    private val adSlot: Int,
    private val context: Activity,
    private val externalListener: AdCallback,
    private val adSize: AdSize,
    private val reloadOnFailure: Boolean,
) : AdListener() {

    private var adClosed: Boolean = false // Flag to track if the ad is closed

    /** Called when an ad is clicked. */
    override fun onAdClicked() {
        // Global.test_mode stays true from a click until a() clears it on close.
        Global.test_mode = true
        adClosed = false
        AdCache.clickHandler = z_2(this, 2)
    }

    /** Called when the ad is closed by the user. */
    override fun a() {
        AdLogger.debug(AdCache.tag, "onAdClosed: ")

        adClosed = true
        Global.test_mode = false
        // Cancels any pending run of retryRunnable on the main thread once the ad is closed.
        mainHandler.removeCallbacks(retryRunnable)

        // Check network connectivity before running the queued ad requests again
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        // A null result means there is no active network, and it counts as offline. In that case
        // the queue is not replayed and shownAd and currentAd keep their values.
        if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false) {
            AdCache.shownAd = null // Reset the currently shown ad
            AdCache.currentAd = null
            for (pendingAd in AdCache.retryQueue) {
                // Every queued request gets the same 500 ms delay on the main looper, so they run
                // back to back rather than spaced apart.
                Handler(Looper.getMainLooper()).postDelayed(QueuedAdRunnable(pendingAd, 1), 500L)
            }
        }
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    private val retryRunnable = androidx.activity.j_2(this, 11)

    /**
     * Called when the ad fails to load. Tries the next ad source, or notifies the external
     * listener when none is left.
     *
     * @param adError The error that caused the failure.
     */
    override fun b(adError: p3.j_2) {
        val errorCode = adError.b
        AdLogger.warn(
            AdCache.tag,
            "onAdFailedToLoad: Ad failed to load -> \nresponseInfo::${adError.f}\nErrorCode::$errorCode",
        )

        AdCache.shownAd = null // Reset the currently shown ad
        AdCache.currentAd = null

        val nextIndex = AdCache.retryIndex + 1
        val totalAds = Global.mediatorAds.size

        // With three mediator sources and retryIndex 2, nextIndex is 3 and the chain stops.
        // Resetting to -1 makes the next round start at index 0.
        if (nextIndex >= totalAds) {
            AdCache.retryIndex = -1 // Reset retry index
            // This is the external listener's only signal that every source has failed.
            externalListener.onAdClosed() // Notify external listener
        } else {
            AdCache.loadAd(
                adSlot,
                context,
                externalListener,
                adSize,
                reloadOnFailure,
            ) // Try loading the ad again
        }
    }
}
