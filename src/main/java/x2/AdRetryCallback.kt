/*
 * Decides what follows a native ad attempt. Either the impression ad list is used up and listeners
 * hear of the failure, or loading restarts through PrefsManager.loadAd with the stored slot,
 * container and callbacks.
 */
package x2

import ads.AdGlobals
import android.content.Context
import android.widget.FrameLayout

class AdRetryCallback(
    private val context: Context,
    private val container: FrameLayout,
    private val allowRetry: Boolean,
    private val index: Int,
    private val onLoaded: (Int, NativeAdModel) -> Unit,
    private val onClosed: (Int) -> Unit,
    private val onFailed: (Int) -> Unit,
    private val lastIndex: Int
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        // With three impression ads, currentIndex 2 gives 3 >= 3, so the chain ends: currentIndex
        // resets to -1 and lastIndex is reported as failed. currentIndex 1 gives 2, so loadAd runs
        // again.
        if (PrefsManager.currentIndex + 1 >= AdGlobals.impressionAds.size) {
            PrefsManager.currentIndex = -1
            PrefsManager.listeners.forEach { it.onFailed(lastIndex) }
        } else {
            PrefsManager.loadAd(
                index = index,
                context = context,
                adFrame = container,
                onClosed = onClosed,
                onFailed = onFailed,
                onLoaded = onLoaded,
                allowRetry = allowRetry
            )
        }
    }
}
