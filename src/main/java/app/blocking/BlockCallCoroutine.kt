package app.blocking

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import android.telephony.TelephonyManager
import android.util.Log
import com.android.internal.telephony.ITelephony
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.services.CallReceiver
import kotlin.jvm.internal.Ref

private suspend fun CallReceiver.blockCall(
    hiddenNumberRef: Ref.ObjectRef<String?>, context: Context
) {
    // Throws if the reference holds null; an empty string stands for a hidden caller.
    val number = hiddenNumberRef.element!!
    val preferences = blockPrediction.preferences
    val isNumberBlocked = when {
        // Hidden callers are blocked only when this setting is "true", and only for an empty
        // number.
        preferences.getString("blockHiddenNumbers", "false") == "true" && number == "" -> true
        // When this setting is on, every non-hidden number is looked up in the contacts first.
        preferences.getString("blockNotSaveContacts", "false") == "true" -> {
            // Numbers that are not in the contacts are always blocked
            val lookupContext = blockPrediction.context
            var isSaved = false
            try {
                val cursor = lookupContext.contentResolver.query(
                    Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                    arrayOf("_id", "lookup", "display_name"), null, null, null
                )
                if (cursor != null) {
                    // A contact counts as saved only if the lookup returns at least one row.
                    isSaved = cursor.moveToFirst()
                    cursor.close()
                }
            } catch (e: Exception) {
                // A failed lookup leaves isSaved false, so the number is then blocked.
                e.printStackTrace()
            }
            // Saved contacts still go through the block list, so a saved number can be blocked
            // too.
            if (isSaved) blockPrediction.numberBlocker.isBlocked(
                number
            )
            else true
        }

        else -> blockPrediction.numberBlocker.isBlocked(number)
    }
    if (isNumberBlocked) {
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // getITelephony is not public API, so it is reached by reflection on the runtime
            // class.
            val c = Class.forName(tm.javaClass.name)
            val m = c.getDeclaredMethod("getITelephony")
            m.isAccessible = true
            val telephonyService = m.invoke(tm) // Get the internal ITelephony object
            (telephonyService as ITelephony).endCall()
        } catch (e: Exception) {
            // Any reflection or endCall failure is only logged, and the call keeps ringing.
            Log.e("PhoneCallReceiver", "Error ending call: $e")
        }
    }
}
