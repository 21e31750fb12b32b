/*
 * Runs the splash flow. onCreate shows activity_start, then in one lifecycle coroutine runs
 * PrefsLoaderCoroutine and, only after it returns, invokes StartAdLoader, so the ad step sees
 * whatever the prefs step left behind. loadInterstitialAd requests an interstitial for the first
 * configured ad unit and hands the outcome to StartActivityAdCallback, while openNextScreen, also
 * reached through showNextScreen, picks the next activity from userCountry and finishes this one
 * so back never returns to the splash.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.main.HiltActivityTwo
import app.main.PrefsLoaderCoroutine
import app.main.StartActivityAdCallback
import app.main.StartAdLoader
import app.phonenumber.PreferenceStore
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.HomeActivity
import config.ConfigProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import status.isAdFree

/** Splash: applies the saved day/night mode, tries an interstitial, then opens the next screen. */
@AndroidEntryPoint
class StartActivity : HiltActivityTwo() {
    @Inject
    lateinit var prefs: PreferenceStore

    /**
     * Starts empty, and openNextScreen sends the user to MainActivity for as long as it stays
     * empty.
     */
    @JvmField
    var userCountry: String = ""

    @JvmField
    var interstitialAd: InterstitialAd? = null

    /**
     * A getter with no backing field, so each read asks isAdFree again and reflects the state at
     * that moment.
     */
    val isPurchased: Boolean
        get() = isAdFree()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            (PrefsLoaderCoroutine(this@StartActivity, null) as suspend CoroutineScope.() -> Unit).invoke(this)
            StartAdLoader(this@StartActivity).invoke()
        }
    }

    fun loadInterstitialAd(request: AdRequest) {
        // With an empty callbackList, firstOrNull yields null and orEmpty turns it into an empty
        // string, so this line does not throw.
        val adUnit = ConfigProvider.getConfig(this).callbackList.firstOrNull().orEmpty()
        InterstitialAd.load(this, adUnit, request, StartActivityAdCallback(this))
    }

    /** No saved home country yet: onboarding; otherwise the home screen. */
    fun openNextScreen() {
        val next = if (userCountry.isEmpty()) MainActivity::class.java else HomeActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }

    fun showNextScreen() = openNextScreen()
}
