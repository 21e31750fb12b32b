package app.parcel

import android.content.Context
import android.view.View
import status.isAdFree as adFree

/** Boolean helpers for views and the ad-free state. */
object BooleanBoxing {
    /** VISIBLE for true, GONE for false. */
    @JvmStatic
    fun toVisibility(value: Boolean): Int = if (value) View.VISIBLE else View.GONE

    /** Whether the user bought the ad-free subscription (false while nothing was bought). */
    @JvmStatic
    fun isAdFree(context: Context): Boolean = context.adFree()

    /** Whether the user is premium: the same subscription as isAdFree (false while nothing was bought). */
    @JvmStatic
    fun isPremium(context: Context): Boolean = context.adFree()
}
