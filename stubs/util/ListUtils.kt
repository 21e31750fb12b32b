// Stand-in for the maker's private ad-helper library's list helper.
package util

object ListUtils {
    @JvmStatic
    fun reset(list: MutableList<*>) = list.clear()
}
