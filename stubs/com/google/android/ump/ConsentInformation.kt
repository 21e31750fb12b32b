// Stand-in for Google's User Messaging Platform (UMP) ConsentInformation: the consent SDK can't be
// had here. The consent status is the one UMP keeps in the app's shared preferences.
package com.google.android.ump

import android.content.Context

class ConsentInformation internal constructor(private val context: Context) {
    /** 0 unknown, 1 not required, 2 required, 3 obtained. */
    fun getConsentStatus(): Int =
        context.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", Context.MODE_PRIVATE).getInt("consent_status", 0)
}
