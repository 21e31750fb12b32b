// Stand-in for Google Mobile Ads' AdRequest (play-services-ads can't be had here).
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
