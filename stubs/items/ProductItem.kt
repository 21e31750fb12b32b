// Stand-in for the maker's private ad-helper library: an ad product id.
package items

class ProductItem(val id: String)
