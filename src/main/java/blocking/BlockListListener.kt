package blocking

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.blocking.BlockListActivity
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Blocking
import kotlinx.coroutines.launch

/**
 * kind 0: the block list observer (fills the adapter, shows the "no contacts" texts when empty);
 * kind 1: a row's unblock, which deletes the row's number from the block list.
 */
class BlockListListener(val activity: BlockListActivity, val kind: Int) : (Any?) -> Unit {
    /**
     * Kind 0 expects a List of Blocking and every other kind a single Blocking; any other value
     * throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val blocked = value as List<Blocking>
                activity.adapter?.setItems(blocked)
                // An empty list shows both hint views, and a non-empty one hides them.
                val visibility = if (blocked.isEmpty()) View.VISIBLE else View.GONE
                activity.binding.secondView.visibility = visibility
                activity.binding.thirdView.visibility = visibility
            }

            else -> {
                val blocking = value as Blocking
                // The delete runs in lifecycleScope and is cancelled if the activity is destroyed
                // first.
                activity.lifecycleScope.launch {
                    activity.blockingDao.delete(blocking.phone)
                }
            }
        }
    }
}
