/*
 * Handles the home-country screen. countryData holds the current choice, and an observer built
 * from CountryBinder(this, 1) reacts to each change. At startup detectNetworkCountry runs on the
 * IO dispatcher, and the change button opens a CountryPickerFragment whose selection listener is
 * CountryBinder(this, 0). Continue saves the chosen country's iso and name under userCountry and
 * userCountryName, then opens HomeActivity and finishes this screen.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.country.CountryPickerFragment
import app.main.CountryBinder
import app.main.HiltActivityThree
import app.main.LambdaObserver
import app.main.detectNetworkCountry
import app.phonenumber.CountryManager
import app.phonenumber.PreferenceStore
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.HomeActivity
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Country
import dagger.hilt.android.AndroidEntryPoint
import databinding.UserCountryBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Home country: proposes the network's country, lets the user pick another, saves it. */
@AndroidEntryPoint
class UserCountryActivity : HiltActivityThree() {
    @Inject
    lateinit var countryManage: CountryManager

    @Inject
    lateinit var prefs: PreferenceStore

    val countryData = MutableLiveData<Country?>()

    lateinit var binding: UserCountryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserCountryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The activity is the lifecycle owner, so the observer only receives updates while the
        // screen is started and is removed when it is destroyed.
        countryData.observe(this, LambdaObserver(1, CountryBinder(this, 1)))
        lifecycleScope.launch(Dispatchers.IO) { detectNetworkCountry() }
        binding.changeCountry.setOnClickListener {
            CountryPickerFragment().apply { selectionListener = CountryBinder(this@UserCountryActivity, 0) }
                .show(supportFragmentManager, "CountryPicker")
        }
        binding.continueButton.setOnClickListener {
            // While no country is set, continue does nothing: nothing is saved and the screen
            // stays open.
            countryData.value?.let { country ->
                prefs.put("userCountry", country.iso)
                prefs.put("userCountryName", country.name)
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
        }
    }

    fun setCountry(country: Country?) {
        // Uses the LiveData value setter, which must be called on the main thread.
        countryData.value = country
    }
}
