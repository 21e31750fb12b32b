package utils

import android.graphics.Color

/** Avatar background colours and their matching icon tints, picked by contact id. */
object ContactLookColors {
    /**
     * Same length and order as AVATAR_TINT: AVATAR[i] pairs with AVATAR_TINT[i].
     */
    val AVATAR = intArrayOf(
        Color.parseColor("#E3F2FD"), Color.parseColor("#E8F5E9"), Color.parseColor("#FFF3E0"),
        Color.parseColor("#F3E5F5"), Color.parseColor("#E0F7FA")
    )
    val AVATAR_TINT = intArrayOf(
        Color.parseColor("#1565C0"), Color.parseColor("#2E7D32"), Color.parseColor("#EF6C00"),
        Color.parseColor("#6A1B9A"), Color.parseColor("#00838F")
    )
}
