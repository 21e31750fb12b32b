// Stand-in for Google's User Messaging Platform (UMP) ConsentForm: the consent SDK can't be had here.
package com.google.android.ump

class ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
