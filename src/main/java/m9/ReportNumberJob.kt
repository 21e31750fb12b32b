/*
 * Sends a report for a number and comment through the view model's API, then posts loading and
 * afterwards a success whose Boolean is the error flag to the view model's live data.
 */
package m9

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Resource
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels.ReportViewModel

class ReportNumberJob(
	private val number: String,
	private val comment: String,
	private val viewModel: ReportViewModel
) {
	suspend operator fun invoke() {

		// Stays true unless a successful response has a body, so a thrown call or a failed or
		// empty response posts true.
		var hasError = true
		viewModel.liveData.postValue(Resource.loading<Boolean>())
		val result = runCatching {
			viewModel.apiInterface.reportNumber(number = number, comment = comment, type = "show-call")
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
