package callername

import android.widget.RemoteViews
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R

/**
 * Last step of the notification's caller-name chain: shows the name it gets, "Unknown" included.
 */
class NameCallback(val views: RemoteViews, val step: Int) : (String) -> Unit {
    /**
     * This replaces the view's text with the final name, whatever the earlier steps produced.
     */
    override fun invoke(name: String) {
        views.setTextViewText(R.id.textCallerName, name)
    }
}
