/*
 * Hands a native ad model, once loaded from one source, to PrefsManager.loadNativeModel. The
 * instance keeps the slot index, container and caller callbacks. On invoke it pairs them with a
 * ListenerDispatcher that reports the source as loaded, and an AdRetryCallback that can restart
 * loadAd with the same arguments.
 */
package x2

import android.content.Context
import android.widget.FrameLayout
import v0.AdConstants
import y4.AdLogger

class AdModelLoadCallback(
    private val index: Int,
    private val context: Context,
    private val container: FrameLayout,
    private val onClosed: (Int) -> Unit,
    private val onFailed: (Int) -> Unit,
    private val onLoaded: (Int, NativeAdModel) -> Unit,
    private val allowRetry: Boolean
) : (Int,NativeAdModel) -> Unit {

    /**
     * sourceIndex is the index of the source that produced the model and is passed on.
     */
    override fun invoke(sourceIndex: Int, model: NativeAdModel) {
        AdLogger.info(PrefsManager.TAG,"loadAd: getNativeAdModel: Index -> $sourceIndex")
        // Mode 2 makes the dispatcher report onLoaded(sourceIndex) to every listener. The retry
        // callback gets sourceIndex as its lastIndex for failure reports.
        PrefsManager.loadNativeModel(
            context = context,
            model = model,
            allowRetry = allowRetry,
            index = index,
            sourceIndex = sourceIndex,
            type = AdConstants.defaultType,
            listenerDispatcher = ListenerDispatcher(sourceIndex,2),
            retryCallback = AdRetryCallback(context, container, allowRetry, index, onLoaded, onClosed, onFailed,sourceIndex)
        )
    }
}
