// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads can't be had here).
package com.google.android.gms.ads

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    companion object {
        /** What every load reports here: no ad to show. */
        @JvmStatic
        fun noFill() = LoadAdError(3, "No fill.", "com.google.android.gms.ads")
    }
}
