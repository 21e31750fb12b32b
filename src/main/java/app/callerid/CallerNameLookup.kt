/*
 * Resolves the caller name shown in a PhoneCallActivity label by querying the contacts provider
 * with ever shorter digit runs of the activity's phone number. Each instance is one link in a
 * chain. When invoked with "Unknown", it searches and passes the outcome to a new instance one
 * step lower, so results flow down from the highest step to step 0. Any other name, including the
 * error labels set after a failed query, is written straight to tvCallName and ends the chain. The
 * activity's binding must be ready before invoke runs, since every step can end by writing the
 * label.
 */
package app.callerid

import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.caller.phonecallui.PhoneCallActivity

/**
 * Fallback chain for a caller's name. Any step above 2 searches with the first digit
 * dropped and, on "Unknown", hands over to step 2, then step 1, which drop two and three leading
 * digits. Step 0 only sets the label.
 */
class CallerNameLookup(
    private val activity: PhoneCallActivity,
    private val step: Int,
) : Function1<String, Unit> {

    /**
     * Runs synchronously on the calling thread, content resolver queries included, so one chain
     * started above step 2 can issue up to three queries in a single call.
     */
    override fun invoke(name: String) {
        // Take the number "+1 (555) 123-4567", whose digits are "15551234567". A step above 2
        // searches "555123456", step 2 searches "55123456" and step 1 searches "5123456".
        when (step) {
            0 -> activity.binding.tvCallName.text = name
            1 -> if (name == "Unknown") {
                val phoneNumber = activity.phoneNumber
                val callBack =
                    CallerNameLookup(
                        step = 0,
                        activity = activity,
                    )

                // The last digit is always dropped. Too few digits leave nothing to search, which
                // counts as "Unknown".
                val result =
                    phoneNumber
                        ?.replace(Regex("[^\\d]"), "")
                        ?.drop(3)?.dropLast(1)

                val uri: Uri = Phone.CONTENT_URI
                val projection = arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)
                // The pattern is wrapped in % on both sides, so a contact matches if its number
                // contains the digit run anywhere. Only spaces are removed from the stored number
                // before comparing.
                val selection =
                    "REPLACE(${Phone.NUMBER}, ' ', '') LIKE ?" // Remove spaces for matching

                val contentResolver: ContentResolver = activity.contentResolver

                // SecurityException is caught first. A failed query hands a fixed label to the
                // next step, which shows it because the label is not "Unknown".
                try {
                    if (result.isNullOrEmpty()) callBack("Unknown") else contentResolver.query(uri, projection, selection, arrayOf("%$result%"), null)
                        .use { cursor ->
                            if (cursor != null) {
                                // Only the first matching row is used when several contacts
                                // contain the digit run. A null cursor calls nothing, so the label
                                // keeps whatever text it had.
                                if (cursor.moveToFirst()) {
                                    val nameIndex = cursor.getColumnIndex(Phone.DISPLAY_NAME)
                                    // A null display name counts as a miss, so step 0 sets
                                    // "Unknown".
                                    callBack(cursor.getString(nameIndex) ?: "Unknown")
                                } else {
                                    callBack("Unknown")
                                }
                            }
                        }
                } catch (e: SecurityException) {
                    e.printStackTrace()
                    callBack("Permission Denied")
                } catch (e: Exception) {
                    e.printStackTrace()
                    callBack("Error Occurred")
                }
            } else {
                activity.binding.tvCallName.text = name
            }

            // Same search as step 1, but with two leading digits dropped. Its callback is step 1,
            // so a miss tries again with a shorter run.
            2 -> if (name == "Unknown") {
                var result: String? = null
                val phoneNumber = activity.phoneNumber
                val callBack =
                    CallerNameLookup(
                        step = 1,
                        activity = activity,
                    )
                result =
                    phoneNumber
                        ?.replace(Regex("[^\\d]"), "")
                        ?.drop(2)?.dropLast(1)

                val uri: Uri = Phone.CONTENT_URI
                val projection = arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)
                val selection =
                    "REPLACE(${Phone.NUMBER}, ' ', '') LIKE ?" // Remove spaces for matching

                val contentResolver: ContentResolver = activity.contentResolver

                try {
                    if (result.isNullOrEmpty()) callBack("Unknown") else contentResolver.query(uri, projection, selection, arrayOf("%$result%"), null)
                        .use { cursor ->
                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    val nameIndex = cursor.getColumnIndex(Phone.DISPLAY_NAME)
                                    callBack(cursor.getString(nameIndex) ?: "Unknown")
                                } else {
                                    callBack("Unknown")
                                }
                            }
                        }
                } catch (e: SecurityException) {
                    e.printStackTrace()
                    callBack("Permission Denied")
                } catch (e: Exception) {
                    e.printStackTrace()
                    callBack("Error Occurred")
                }
            } else {
                activity.binding.tvCallName.text = name
            }
            else ->
                if (name == "Unknown") {
                    // Reached for step 3 and above and also for negative steps. It drops one
                    // leading digit and hands over to step 2.
                    var result: String? = null
                    val phoneNumber: String? = activity.phoneNumber
                    val callBack =
                        CallerNameLookup(
                            step = 2,
                            activity = activity,
                        )

                    result =
                        phoneNumber
                            ?.replace(Regex("[^\\d]"), "")
                            ?.drop(1)?.dropLast(1)

                    val uri: Uri = Phone.CONTENT_URI
                    val projection = arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)
                    val selection =
                        "REPLACE(${Phone.NUMBER}, ' ', '') LIKE ?" // Remove spaces for matching

                    val contentResolver: ContentResolver = activity.contentResolver

                    try {
                        if (result.isNullOrEmpty()) callBack("Unknown") else contentResolver.query(uri, projection, selection, arrayOf("%$result%"), null)
                            .use { cursor ->
                                if (cursor != null) {
                                    if (cursor.moveToFirst()) {
                                        val nameIndex = cursor.getColumnIndex(Phone.DISPLAY_NAME)
                                        callBack(cursor.getString(nameIndex) ?: "Unknown")
                                    } else {
                                        callBack("Unknown")
                                    }
                                }
                            }
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                        callBack("Permission Denied")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callBack("Error Occurred")
                    }
                } else {
                    // Any name other than "Unknown" is shown as is, whether it came from a match,
                    // an error label or the caller's first call.
                    activity.binding.tvCallName.text = name
                }
        }
    }
}
