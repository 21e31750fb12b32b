// Stand-in for the maker's private ad-helper library's ad style.
package ads

enum class AdStyle { DEFAULT }
