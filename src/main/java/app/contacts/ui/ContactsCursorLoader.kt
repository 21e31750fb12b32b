/*
 * Reads contact rows from the cursor into the fragment's favorites and contacts lists, then
 * switches to the main dispatcher to run ContactsLoadedCoroutine with the secondary cursor.
 * Columns are read by position: lookup key, display name, number, heading, starred flag. A Header
 * for a row's heading is added only when the list holds no equal Header yet, so groups stay
 * together only if rows arrive sorted by heading.
 */
package app.contacts.ui

import android.database.Cursor
import android.util.Log
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactsData
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Header
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactsCursorLoader(
    private val cursor: Cursor?,
    private val fragment: ContactsFragment,
    private val secondaryCursor: Cursor?
) {
    suspend fun load() {
        try {
            // The loop ends on a null cursor, a closed cursor or the last row, and the cursor is
            // left open.
            while (cursor != null && !cursor.isClosed && cursor.moveToNext()) {
                val lookupKey = cursor.getString(0) ?: ""
                val displayName = cursor.getString(1) ?: ""
                // A null number is read as an empty one, so the row is still listed.
                val number = fragment.phoneFormatter.formatNumber(cursor.getString(2) ?: "")
                val heading = cursor.getString(3) ?: ""
                val isStarred = cursor.getString(4) ?: ""

                // Favorite
                if (isStarred == "1") {
                    if (!fragment.favorites.contains(Header(heading)))
                        fragment.favorites.add(Header(heading))

                    // A starred row is added twice: here as a favorite, and again below in the
                    // contacts list.
                    fragment.favorites.add(
                        ContactsData(
                            0,
                            lookupKey,
                            displayName,
                            number,
                            true,
                            true
                        )
                    )
                }

                // Contacts
                if (!fragment.contacts.contains(Header(heading)))
                    fragment.contacts.add(Header(heading))

                fragment.contacts.add(
                    ContactsData(
                        0,
                        lookupKey,
                        displayName,
                        number,
                        false,
                        true
                    )
                )
            }

            // This runs only once the loop finishes without an exception.
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Main, ContactsLoadedCoroutine(fragment, secondaryCursor, null) as suspend CoroutineScope.() -> Unit)

        } catch (e: Exception) {
            // Any failure is logged, and the hand-off is then skipped.
            Log.e("TAG", "Error in onLoadFinished: ${e.message}")
        }
    }
}
