// Stand-in for the maker's private ad-helper library's app-open ad state: no ad ever fills, so
// showing one only hands control back to the caller.
package ads.appopen

import android.app.Activity

object AppOpenState {
    @JvmField
    var loadingEnabled = true

    @JvmStatic
    fun showAppOpenAd(activity: Activity, onDone: () -> Unit) = onDone()
}
