/*
 * Builds a country from the network ISO code and hands it to the activity on the main thread.
 */
package app.main

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.UserCountryActivity
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Country
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

internal suspend fun UserCountryActivity.detectNetworkCountry() {
    var networkCountry: Country? = null
    // A null or empty code leaves the country null, and setCountry is still called with it.
    countryManage.telephonyManager.networkCountryIso?.let { countryCode ->
        if (countryCode.isNotEmpty()) {
            // For example, "de" becomes Locale(language, "DE"), and its country is "DE".
            networkCountry = Locale(
                Locale.getDefault().language, countryCode.uppercase()
            ).run {
                Country(displayCountry, country)
            }
        }
    }
    withContext(Dispatchers.Main) {
        setCountry(networkCountry)
    }
}
