package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The contacts tabs' shared, activity-scoped view model: the saved-contacts list posts the starred
 * contacts (with their headers) to data, and the favourites list shows them.
 */
class ContactsViewModel : ViewModel() {
    /**
     * JvmField lets Java code read data as a plain field without a getter.
     */
    @JvmField
    val data = MutableLiveData<List<Any>>()
}
