/*
 * Looks up a contact's phone through the view model's API and posts a ContactProfile to the view
 * model's live data: loading first, then a success on both the result and the exception path.
 */
package m9

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactProfile
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactsData
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Resource
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels.SearchViewModel

class SearchContactJob(
	private val contact: ContactsData,
	private val viewModel: SearchViewModel
) {
	suspend operator fun invoke() {
		viewModel.liveData.postValue(Resource.loading<ContactProfile>())
		// Built from the local contact fields so that a thrown call or a response without a user
		// still yields a profile; the lookup only overwrites some of its fields.
		var contactData = ContactProfile(
			id = contact.id,
			lookupKey = contact.lookupKey,
			name = contact.name,
			phone = contact.phone,
			fav = contact.isFav,
			saved = contact.isSaved
		)
		val result = runCatching {
			viewModel.apiInterface.searchNumber(contact.phone)
		}
		result.onSuccess { response ->
			if (response.isSuccessful && response.body() != null && response.body()!!.user != null) {
				contactData.name = response.body()!!.user!!.name
				contactData.lat = response.body()!!.user!!.lat
				contactData.lng = response.body()!!.user!!.lng
				contactData.spams = response.body()!!.spamSize
				contactData.spamType = response.body()!!.spamType
				// Set only on this path, marking that the lookup found the number.
				contactData.verified = true

			}
			viewModel.liveData.postValue(Resource.success(contactData))
		}

		result.onFailure {
			viewModel.liveData.postValue(Resource.success(contactData))
		}
	}

}
