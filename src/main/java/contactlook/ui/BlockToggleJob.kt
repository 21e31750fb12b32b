/*
 * Flips the current contact's blocked state by inserting or deleting a Blocking row through the
 * activity's blockingDao and setting isBlocked to match, then runs BlockedStateCoroutine on the
 * main dispatcher to refresh the screen.
 */
package contactlook.ui

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.contact_look.ContactLookActivity
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Blocking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Toggles blocked state for the current contact.
 */
internal class BlockToggleJob(private val activity: ContactLookActivity) {
    /**
     * Blocks or unblocks the contact's number, then updates the screen on the main thread.
     */
    suspend fun toggle() {
        // A null or false isBlocked takes the block branch, so an unknown state is treated as
        // unblocked.
        if (activity.contactProfile?.isBlocked != true) {
            activity.blockingDao.insertUser(
                arrayOf(Blocking(
                    0,
                    activity.contactProfile?.name!!,
                    activity.contactProfile?.phone!!
                ))
            )
            // The flag is set only after the DAO call returns, so an insert that throws leaves it
            // unchanged.
            activity.contactProfile?.isBlocked = true
        } else {
            activity.blockingDao.delete(activity.contactProfile?.phone!!)
            activity.contactProfile?.isBlocked = false
        }

        // The DAO work above runs on the caller's dispatcher; only the screen update is moved to
        // the main thread.
        withContext(Dispatchers.Main) {
            BlockedStateCoroutine(activity, null).invoke(this, null)
        }
    }
}
