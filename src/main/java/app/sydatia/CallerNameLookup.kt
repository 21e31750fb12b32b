/*
 * Resolves a caller's display name from the phone's contacts and writes it into a RemoteViews text
 * field. Each lookup searches with some leading digits cut, and an "Unknown" result starts a new
 * search through a lookup holding the next step, so starting from step 2 cuts 1, then 2, then 3
 * digits before handing off to NameCallback.
 */
package app.sydatia

import android.provider.ContactsContract
import android.widget.RemoteViews
import callername.NameCallback
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.caller.CallForegroundService
import java.util.regex.Pattern

class CallerNameLookup(
    val service: CallForegroundService,
    val number: String?,
    val views: RemoteViews,
    val step: Int
) : (String) -> Unit {
    override fun invoke(name: String) {
        resolveCallerName(name)
    }

    private fun resolveCallerName(name: String) {
        if (name == "Unknown") {
            // Example: step 1 cuts 2 digits and, if the name is still unknown, chains to step 0.
            val (drop, nextStep) = when (step) {
                0 -> 3 to NameCallback(views, 4)
                1 -> 2 to CallerNameLookup(service, number, views, 0)
                else -> 1 to CallerNameLookup(service, number, views, 1)
            }
            findInContacts(number, drop, nextStep)
        } else {
            views.setTextViewText(R.id.textCallerName, name)
        }
    }

    private fun findInContacts(number: String?, drop: Int, onResult: (String) -> Unit) {
        // Keeps only the digits, then cuts `drop` leading digits and the last one. Too few digits
        // leave nothing to search, which counts as no match.
        val digits = number?.let {
            Pattern.compile("[^\\d]").matcher(it).replaceAll("").drop(drop).dropLast(1)
        }
        // Reporting "Unknown" here still moves the chain on to the next step.
        if (digits.isNullOrEmpty()) return onResult("Unknown")
        val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val projection = arrayOf("display_name", "data1")
        val selectionArgs = arrayOf("%$digits%")
        val contentResolver = service.contentResolver
        try {
            // Spaces are stripped from stored numbers so the digit string can match anywhere
            // inside them.
            val cursor = contentResolver.query(
                uri, projection, "REPLACE(data1, ' ', '') LIKE ?", selectionArgs, null
            ) ?: return
            cursor.use {
                if (it.moveToFirst()) {
                    val displayName = it.getString(it.getColumnIndex("display_name"))
                    onResult(displayName ?: "Unknown")
                } else {
                    onResult("Unknown")
                }
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
            onResult("Permission Denied")
        } catch (e: Exception) {
            e.printStackTrace()
            onResult("Error Occurred")
        }
    }
}
