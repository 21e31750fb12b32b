package extensions

import android.content.Context
import android.telecom.TelecomManager

/** The system telecom service, which places calls. */
fun Context.getTelecomManager(): TelecomManager = getSystemService(Context.TELECOM_SERVICE) as TelecomManager
