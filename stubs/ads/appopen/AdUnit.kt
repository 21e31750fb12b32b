// Stand-in for the maker's private ad-helper library: an app-open ad unit id.
package ads.appopen

class AdUnit(val id: String)
