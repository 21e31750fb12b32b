package status

import android.content.Context

/** Whether the user bought the subscription, as the billing flow records it in "ads_pref". */
fun Context.isAdFree(): Boolean = getSharedPreferences("ads_pref", Context.MODE_PRIVATE).getBoolean("isSubscribe", false)
