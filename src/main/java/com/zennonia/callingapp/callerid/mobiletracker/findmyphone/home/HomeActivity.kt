package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.contacts.ui.ContactsTabFragment
import app.contacts.ui.SearchFragment
import app.calllog.CallLogsFragment
import app.contacts.ui.BlockSettingsFragment
import app.phonenumber.PreferenceStore
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.gson.Gson
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.contact_look.ContactLookActivity
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactProfile
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Resource
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Status
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels.SearchViewModel
import config.ConfigProvider
import dagger.hilt.android.AndroidEntryPoint
import databinding.HomeBinding
import home.ui.BannerListener
import home.ui.ConsentStatusLogger
import home.ui.InjectableActivity
import home.ui.InterstitialLoadCallback
import javax.inject.Inject
import status.isAdFree

/** The home screen: hosts the app's tabs, a banner, and opens the profile of a looked-up number. */
@AndroidEntryPoint
class HomeActivity : InjectableActivity() {
    @Inject
    lateinit var prefs: PreferenceStore

    lateinit var binding: HomeBinding

    lateinit var consentInfo: ConsentInformation

    @JvmField
    var dialogState: InterstitialAd? = null

    @JvmField
    var dialerPanelOpen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.homeTabs.setOnItemSelectedListener { item ->
            showTab(item.itemId)
            true
        }
        if (savedInstanceState == null) {
            showTab(binding.homeTabs.selectedItemId)
        }

        consentInfo = UserMessagingPlatform.getConsentInformation(this)
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, ConsentStatusLogger(this)::logConsentStatus)
        if (!isAdFree()) {
            BannerView(this, "Banner_Android", UnityBannerSize(320, 50)).apply {
                setListener(BannerListener(this@HomeActivity))
                load()
            }
        }

        // The tabs share this activity's SearchViewModel: a looked-up number comes back here.
        ViewModelProvider(this).get(SearchViewModel::class.java).liveData.observe(this) { value ->
            val resource = value as Resource<*>
            if (resource.status == Status.SUCCESS) {
                if (isAdFree()) {
                    openContactLookScreen(this, resource.data as ContactProfile?)
                } else {
                    val adUnit = ConfigProvider.getConfig(this).callbackList.firstOrNull().orEmpty()
                    InterstitialAd.load(this, adUnit, AdRequest.Builder().build(), InterstitialLoadCallback(this, resource))
                }
            }
        }
    }

    /** The home screen's tabs, one fragment each, shown one at a time in homeContent. */
    private val tabs: Map<Int, () -> Fragment> = mapOf(
        R.id.tabSearch to { SearchFragment() },
        R.id.tabContacts to { ContactsTabFragment() },
        R.id.tabCalls to { CallLogsFragment() },
        R.id.tabBlock to { BlockSettingsFragment() },
    )

    private fun showTab(itemId: Int) {
        val tab = tabs[itemId] ?: return
        supportFragmentManager.beginTransaction().replace(R.id.homeContent, tab()).commit()
    }

    companion object {
        const val defaultFlag = 0

        @JvmStatic
        fun openContactLookScreen(activity: HomeActivity, profile: ContactProfile?) {
            activity.startActivity(Intent(activity, ContactLookActivity::class.java).putExtra("data", Gson().toJson(profile)))
        }
    }
}
