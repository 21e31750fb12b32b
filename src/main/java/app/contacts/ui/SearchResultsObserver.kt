package app.contacts.ui

import android.view.View
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactsData

/**
 * mode 0 handles the search results list; any other mode saves a single ContactsData value.
 */
class SearchResultsObserver(
    private val owner: SearchResultsFragment,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // A null or empty list shows the search field and the location view again.
                val list = value as List<ContactsData>?

                owner.binding!!.searchField.visibility =
                    if (list.isNullOrEmpty())
                        View.VISIBLE else View.GONE

                owner.binding!!.currentLocation.visibility =
                    if (list.isNullOrEmpty())
                        View.VISIBLE else View.GONE

                owner.binding!!.progressBar.visibility = View.GONE

                // A null list throws here, after the visibility changes above have been applied.
                owner.adapter?.submitList(list!!.toMutableList())
            }

            else -> {
                if (value is ContactsData) {
                    // Values that are not ContactsData are ignored.
                    owner.searchViewModel?.saveContact(value)
                }
            }
        }
    }
}
