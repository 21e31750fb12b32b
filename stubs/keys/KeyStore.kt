// Stand-in for the maker's private ad-helper library's ad key lists.
package keys

object KeyStore {
    @JvmField
    val primaryKeys: MutableList<String> = ArrayList()

    @JvmField
    val secondaryKeys: MutableList<String> = ArrayList()
}
