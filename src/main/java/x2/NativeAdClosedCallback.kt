/*
 * Handles the close of a native ad by clearing what is shown and starting a fresh render. It
 * empties and hides the container, drops the shared cached ad, then calls host.renderAd. That call
 * passes every layout, margin and callback argument this callback was built with, so the next ad
 * is rendered with the same settings as the closed one.
 */
package x2

import ads.AdCache
import ads.AdSize
import android.view.View
import android.widget.FrameLayout
import y4.AdLogger

class NativeAdClosedCallback(
    private val host: NativeAdHost,
    private val container: FrameLayout,
    private val layoutType: AdSize,
    private val primaryView: View?,
    private val secondaryView: View?,
    private val index: Int,
    private val hideOnClose: Boolean,
    private val resetState: Boolean,
    private val animate: Boolean,
    private val useCache: Boolean,
    private val trackImpression: Boolean,
    private val marginTop: Int,
    private val marginLeft: Int,
    private val marginBottom: Int,
    private val marginRight: Int,
    private val onFailed: (Int) -> Unit,
    private val onBound: () -> Unit,
    private val onRendered: () -> Unit,
    private val onCleared: () -> Unit
) : (Int) -> Unit {

    override fun invoke(adIndex: Int) {
        AdLogger.debug(host.tag, "loadNativeAdvancedAd: onAdClosed: Index -> $adIndex")

        container.removeAllViews()
        val visibility = container.visibility
        if (visibility != View.GONE) {
            container.visibility = View.GONE
        }

        // NativeAdLoadedCallback stores an ad in AdCache.cachedAd only while that slot is null.
        // Clearing it here lets the next loaded ad take its place.
        AdCache.cachedAd = null
        host.renderAd(
            layoutType = layoutType,
            adFrame = container,
            primaryView = primaryView,
            secondaryView = secondaryView,
            index = index,
            hideOnClose = hideOnClose,
            resetState = resetState,
            animate = animate,
            useCache = useCache,
            trackImpression = trackImpression,
            marginTop = marginTop,
            marginLeft = marginLeft,
            marginBottom = marginBottom,
            marginRight = marginRight,
            onFailed = onFailed,
            onBound = onBound,
            onRendered = onRendered,
            onCleared = onCleared
        )
    }
}
