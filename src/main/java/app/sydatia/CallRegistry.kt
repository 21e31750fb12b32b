package app.sydatia

import android.app.Activity

/**
 * The in-call screen registers itself here so the call callback can reach it.
 */
object CallRegistry {
    /**
     * Holds only the last registered activity, because each registration replaces the previous
     * one.
     */
    var activity: Activity? = null

    fun registerActivity(activity: Activity) {
        this.activity = activity
    }
}
