package app.callerid

import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.caller.phonecallui.PhoneCallActivity

/**
 * Fallback chain for a caller's name. Any switchingId above 2 searches with the first digit
 * dropped and, on "Unknown", hands over to id 2, then id 1, which drop two and three leading
 * digits. Id 0 only sets the label.
 */
class CallerNameLookup(
    private val binding: PhoneCallActivity,
    private val switchingId: Int,
) : Function1<String, Unit> {

    override fun invoke(valueParam: String) {
        when (switchingId) {
            // Ends the chain: the value is shown even when it is "Unknown".
            0 -> binding.binding.tvCallName.text = valueParam
            1 -> if (valueParam == "Unknown") {
                val phoneNumber = binding.phoneNumber
                val callBack =
                    CallerNameLookup(
                        switchingId = 0,
                        binding = binding,
                    )

                // The last digit is always dropped. Too few digits leave nothing to search, which
                // counts as "Unknown".
                val result =
                    phoneNumber
                        ?.replace(Regex("[^\\d]"), "")
                        ?.drop(3)?.dropLast(1)

                val uri: Uri = Phone.CONTENT_URI
                val projection = arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)
                // REPLACE strips only spaces from the stored number. The %...% pattern matches the
                // digits anywhere in it.
                val selection =
                    "REPLACE(${Phone.NUMBER}, ' ', '') LIKE ?" // Remove spaces for matching

                val contentResolver: ContentResolver = binding.contentResolver

                try {
                    // sortOrder is null, so when several contacts match, the provider decides
                    // which comes first. Only the first row is read.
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
                binding.binding.tvCallName.text = valueParam
            }

            2 -> if (valueParam == "Unknown") {
                var result: String? = null
                val phoneNumber = binding.phoneNumber
                val callBack =
                    CallerNameLookup(
                        switchingId = 1,
                        binding = binding,
                    )
                result =
                    phoneNumber
                        ?.replace(Regex("[^\\d]"), "")
                        ?.drop(2)?.dropLast(1)

                val uri: Uri = Phone.CONTENT_URI
                val projection = arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)
                val selection =
                    "REPLACE(${Phone.NUMBER}, ' ', '') LIKE ?" // Remove spaces for matching

                val contentResolver: ContentResolver = binding.contentResolver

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
                binding.binding.tvCallName.text = valueParam
            }
            else ->
                if (valueParam == "Unknown") {
                    var result: String? = null
                    val phoneNumber: String? = binding.phoneNumber
                    val callBack =
                        CallerNameLookup(
                            switchingId = 2,
                            binding = binding,
                        )

                    // For "5551234567" the three steps search "55123456", then "5123456", then
                    // "123456".
                    result =
                        phoneNumber
                            ?.replace(Regex("[^\\d]"), "")
                            ?.drop(1)?.dropLast(1)

                    val uri: Uri = Phone.CONTENT_URI
                    val projection = arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)
                    val selection =
                        "REPLACE(${Phone.NUMBER}, ' ', '') LIKE ?" // Remove spaces for matching

                    val contentResolver: ContentResolver = binding.contentResolver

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
                    binding.binding.tvCallName.text = valueParam
                }
        }
    }
}
