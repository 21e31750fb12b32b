/*
 * Routes a chosen country into the country screen, with the index fixed at construction choosing
 * the target.
 */
package app.main

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.UserCountryActivity
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Country

internal class CountryBinder(private val activity: UserCountryActivity, private val index: Int):(Country?)->Unit{
    override fun invoke(country: Country?) {
        when(index){
            // Index 0 stores the country, null included, in countryData.
            0 -> {
                activity.countryData.value = country
            }
            else -> {
                // Any other index only shows the name and ignores null.
                country?.let {
                    activity.binding.apply {
                        countryName.text = country.name
                    }
                }
            }
        }
    }
}
