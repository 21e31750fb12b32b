// Stand-in for the maker's private ad-helper library's app-open ad state: no ad ever fills, so
// showing one only notes the screen it was asked for and hands control back to the caller.
package ads.appopen

import android.app.Activity

object AppOpenState {
    @JvmField
    var loadingEnabled = true

    /** The screens an app-open ad was asked for. */
    @JvmField
    val showRequests: MutableList<Activity> = ArrayList()

    @JvmStatic
    fun showAppOpenAd(activity: Activity, onDone: () -> Unit) {
        showRequests.add(activity)
        onDone()
    }
}
