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
     * p1 is the index of the source that produced the model and is passed on as sourceIndex.
     */
    override fun invoke(p1: Int, p2: NativeAdModel) {
        AdLogger.info(PrefsManager.TAG,"loadAd: getNativeAdModel: Index -> $p1")
        PrefsManager.loadNativeModel(
            context = context,
            model = p2,
            allowRetry = allowRetry,
            index = index,
            sourceIndex = p1,
            type = AdConstants.defaultType,
            listenerDispatcher = ListenerDispatcher(p1,2),
            retryCallback = AdRetryCallback(context, container, allowRetry, index, onLoaded, onClosed, onFailed,p1)
        )
    }
}
