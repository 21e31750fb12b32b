/*
 * Wraps one app-open ad load as a callable taking a retry attempt and an ad unit, and hands it to
 * AppOpenState.loadAdModel together with this instance's index, failure callback and show flag.
 * When the load asks for the next request, the code reads and may reset the shared
 * AppOpenState.currentIndex against AdGlobals.pendingAds.
 */
package ads.appopen

import android.content.Context
import ads.AdGlobals
import utils.log

internal class AppOpenAdLoadLambda(
    private val context: Context,
    private val index: Int,
    private val onFailure: () -> Unit,
    private val showOnLoad: Boolean
) : (Int, AdUnit) -> Unit {

    override operator fun invoke(retryAttempt: Int, openAdModel: AdUnit) {
        log(AppOpenState.TAG, "loadAd: getAppOpenAdModel: Index -> $retryAttempt")
        AppOpenState.loadAdModel(
            context = context,
            adModel = openAdModel,
            retryAttempt = retryAttempt,
            currentIndex = index,
            onFailure = onFailure,
            onLoadAppOpenAdRequest = {
                if (AppOpenState.currentIndex + 1 >= AdGlobals.pendingAds.size) {
                    // No next entry remains, so the index is reset and nothing more loads; with
                    // three pending ads and currentIndex 2, 2 + 1 >= 3 takes this path.
                    AppOpenState.currentIndex = -1
                    return@loadAdModel
                } else {
                    // Otherwise the next load starts with the same show flag and
                    // AppOpenState.retryAction as its callback.
                    AppOpenState.loadAppOpenAd(
                        context,
                        showOnLoad = showOnLoad,
                        adsCallback = AppOpenState.retryAction
                    )
                }
            }
        )
    }
}
