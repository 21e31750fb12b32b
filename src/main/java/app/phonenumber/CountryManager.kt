package app.phonenumber

import android.content.Context
import android.telephony.TelephonyManager

/** Where the country screens get the country list (assets) and the network's country from. */
class CountryManager(val context: Context, val telephonyManager: TelephonyManager)
