package blocking

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.blocking.AddBlockActivity
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Blocking
import kotlinx.coroutines.launch

/**
 * kind 0: the toolbar's back; kind 1: the block button, which stores the typed name and number
 * (formatted like incoming numbers, so the block list matches them) and closes the screen.
 */
class ClickHandler(val activity: AddBlockActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                // A blank number, including only spaces, stores nothing and keeps the screen open.
                if (activity.number.isBlank()) return
                val blocking = Blocking(0, activity.name, activity.presenter.formatNumber(activity.number))
                activity.lifecycleScope.launch {
                    activity.blockingDao.insertUser(arrayOf(blocking))
                    // Runs only after the insert returns; if the activity is destroyed first, the
                    // coroutine is cancelled and nothing else runs.
                    activity.finish()
                }
            }
        }
    }
}
