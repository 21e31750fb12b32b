// Stand-in for the maker's private ad-helper library: an ad unit id.
package adunits

class AdUnitItem(val id: String)
