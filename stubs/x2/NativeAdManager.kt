// Stand-in for the maker's private ad-helper library's native ad switch (native ads never fill here).
package x2

object NativeAdManager {
    @JvmField
    var nativeAdsEnabled = true
}
