// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads can't be had here): why a load failed.
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String) {
    override fun toString(): String = "LoadAdError(code=$code, message=$message)"
}
