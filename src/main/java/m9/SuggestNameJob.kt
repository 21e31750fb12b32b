/*
 * Suggests a name for a number through the view model's API, then posts loading and afterwards a
 * success whose Boolean is the server's error flag to the view model's live data.
 */
package m9

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Resource
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels.SuggestViewModel

class SuggestNameJob(
	private val number: String,
	private val name: String,
	private val viewModel: SuggestViewModel
) {
	suspend operator fun invoke() {
		// Defaults to true, so a thrown call or an unsuccessful or bodiless response posts true.
		var hasError = true
		viewModel.liveData.postValue(Resource.loading<Boolean>())
		val result = runCatching {
			viewModel.apiInterface.suggestName(phone = number, name = name, type = "not-user")
		}
		result.onSuccess { response ->
			if (response.isSuccessful && response.body() != null) {
				hasError = response.body()!!.error
			}
			viewModel.liveData.postValue(Resource.success(hasError))
		}
		result.onFailure {
			viewModel.liveData.postValue(Resource.success(hasError))
		}
	}
}
