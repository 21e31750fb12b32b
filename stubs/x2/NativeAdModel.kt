// Stand-in for the maker's private ad-helper library: a native ad unit id.
package x2

class NativeAdModel(val id: String)
