/*
 * Decides whether an incoming call should be rejected, and ends it through the telecom service
 * when it should. The public entry wraps the number in a reference holder and passes it to a
 * private receiver extension, which reads string preferences from the receiver's blocking context.
 * The rules are tried in order: hidden numbers, then numbers not in contacts, then the number
 * blocker's own check.
 */
package app.blocking

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import android.telecom.TelecomManager
import android.util.Log
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.services.CallReceiver
import kotlin.jvm.internal.Ref

/** The receiver's entry: runs the blocking rules on the formatted incoming number. */
suspend fun BlockCallCoroutine(receiver: CallReceiver, number: String, context: Context) =
    receiver.blockCall(Ref.ObjectRef<String?>().apply { element = number }, context)

private suspend fun CallReceiver.blockCall(
    numberRef: Ref.ObjectRef<String?>, context: Context
) {
    val number = numberRef.element!!
    val preferences = blockingContext.preferences
    val isNumberBlocked = when {
        // This rule matches only an empty number, so a non-empty number falls through to the next
        // rules even with this setting on. A rule is enabled only by the exact string "true".
        preferences.getString("blockHiddenNumbers", "false") == "true" && number == "" -> true
        preferences.getString("blockNotSaveContacts", "false") == "true" -> {
            // Numbers that are not in the contacts are always blocked
            val lookupContext = blockingContext.context
            var isSaved = false
            try {
                val cursor = lookupContext.contentResolver.query(
                    Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                    arrayOf("_id", "lookup", "display_name"), null, null, null
                )
                if (cursor != null) {
                    // Any returned row means the number matched a saved contact.
                    isSaved = cursor.moveToFirst()
                    cursor.close()
                }
            } catch (e: Exception) {
                // A failed query leaves isSaved false, so the number is blocked.
                e.printStackTrace()
            }
            if (isSaved) blockingContext.numberBlocker.isBlocked(
                number
            )
            else true
        }

        else -> blockingContext.numberBlocker.isBlocked(number)
    }
    if (isNumberBlocked) {
        try {
            // Ends the ringing call (needs ANSWER_PHONE_CALLS).
            (context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager).endCall()
        } catch (e: Exception) {
            // Any endCall failure is only logged, and the call keeps ringing.
            Log.e("PhoneCallReceiver", "Error ending call: $e")
        }
    }
}
