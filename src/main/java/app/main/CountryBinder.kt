package app.main

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.UserCountryActivity
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Country

internal class CountryBinder(private val bnd: UserCountryActivity, private val ind: Int):(Country?)->Unit{
    override fun invoke(c: Country?) {
        // Index 0 stores the country, even null, in countryData; any other index only updates the
        // label.
        when(ind){
            0 -> {
                bnd.countryData.value = c
            }
            else -> {
                c?.let {
                    bnd.binding.apply {
                        countryName.text = c.name
                    }
                }
            }
        }
    }
}
