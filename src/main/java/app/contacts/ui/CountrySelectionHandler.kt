/*
 * Hands a picked country to the SearchFragment: mode 0 stores it in countryData, and any other
 * mode shows its name in currentLocation.
 */
package app.contacts.ui

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Country

class CountrySelectionHandler(
    private val owner: SearchFragment,
    private val mode: Int
) : Function1<Country?, Unit> {
    override fun invoke(country: Country?) {
        applyCountry(country)
    }

    fun applyCountry(country: Country?) {
        when (mode) {
            0 -> owner.countryData.value = country
            else -> owner.binding!!.currentLocation.text = country?.name
        }
    }
}
