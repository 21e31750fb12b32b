// Stand-in for the maker's private ad-helper library: an ad placement id.
package items

class PlacementItem(val id: String)
