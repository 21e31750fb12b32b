package app.contacts.ui

import android.view.View
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactsData

/**
 * mode 0 handles the favourites list; any other mode saves a single ContactsData value.
 */
class FavoritesCallback(
    private val owner: FavoritesFragment,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // A null or empty list shows the empty text and title again.
                val list = value as List<ContactsData>?

                owner.binding!!.third.visibility =
                    if (list.isNullOrEmpty())
                        View.VISIBLE else View.GONE

                owner.binding!!.second.visibility =
                    if (list.isNullOrEmpty())
                        View.VISIBLE else View.GONE

                // Always hidden once a result arrives, empty or not.
                owner.binding!!.fourth.visibility = View.GONE

                // A null list throws here, after the visibility changes above have been applied.
                owner.adapter?.setItems(list!!.toMutableList())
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
