package app.blocking

import android.content.Context
import app.phonenumber.PreferenceStore
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.dao.BlockingDao

/** What the call-blocking rules read: the settings, the contacts (through the context) and the block list. */
class BlockingContext(val context: Context, prefs: PreferenceStore, dao: BlockingDao) {
    /**
     * Both are the constructor arguments as passed, exposed under the names the rules read.
     */
    val preferences = prefs
    val numberBlocker = dao
}
