/*
 * Controls the home screen. A bottom navigation bar swaps one tab fragment at a time into
 * homeContent, and a slide-up dialer panel builds a number in numberInput and places a call
 * through the telecom manager. Results from the activity-scoped SearchViewModel open the contact
 * profile screen. On create the screen also requests the consent form and, unless the user is
 * ad-free, loads a Unity banner; for such users a successful lookup first loads an interstitial
 * and hands the result to InterstitialLoadCallback. dialerPanelOpen links the back key to
 * closeDialerPanel.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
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
import extensions.getTelecomManager
import home.ui.BannerListener
import home.ui.ConsentStatusLogger
import home.ui.HomeAnimationRunnable
import home.ui.HomeClickListener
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
    var interstitialAd: InterstitialAd? = null

    /**
     * Read by onBackPressed. Within this class it is only ever cleared, by closeDialerPanel.
     */
    @JvmField
    var dialerPanelOpen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Returning true keeps the item selected; an id with no entry in tabs is still selected
        // but leaves homeContent unchanged.
        binding.homeTabs.setOnItemSelectedListener { item ->
            showTab(item.itemId)
            true
        }
        // Only on a fresh start: after recreation the FragmentManager restores the previous tab,
        // and a replace here would throw that restored fragment away.
        if (savedInstanceState == null) {
            showTab(binding.homeTabs.selectedItemId)
        }

        consentInfo = UserMessagingPlatform.getConsentInformation(this)
        // ConsentStatusLogger is called once the form has been dismissed or turned out not to be
        // needed.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, ConsentStatusLogger(this)::logConsentStatus)
        if (!isAdFree()) {
            // Created only when isAdFree is false; BannerListener receives this banner's load
            // events.
            BannerView(this, "Banner_Android", UnityBannerSize(320, 50)).apply {
                setListener(BannerListener(this@HomeActivity))
                load()
            }
        }

        // Home buttons: 0 deletes a digit, 1 theme, 2 add contact, 3 block, 4 opens the dialer panel.
        binding.backspaceButton.setOnClickListener(HomeClickListener(this, 0))
        binding.themeButton.setOnClickListener(HomeClickListener(this, 1))
        binding.addContactButton.setOnClickListener(HomeClickListener(this, 2))
        binding.addBlockButton.setOnClickListener(HomeClickListener(this, 3))
        binding.dialerButton.setOnClickListener(HomeClickListener(this, 4))
        binding.closeDialerButton.setOnClickListener { closeDialerPanel() }
        val keys = binding.dialerKeys.dialpadKeys
        // Each child of dialpadKeys must contain a dialpad_key_number view, or the click on that
        // child fails.
        for (i in 0 until keys.childCount) {
            val key = keys.getChildAt(i)
            // key is a new val on each pass of the loop, so each listener appends the digit of its
            // own key.
            key.setOnClickListener { binding.numberInput.append(key.findViewById<TextView>(R.id.dialpad_key_number).text) }
        }
        binding.dialerKeys.callButton.setOnClickListener {
            // placeCall requires the CALL_PHONE permission and throws SecurityException without
            // it. The typed text is used as-is for the tel URI, with Uri.fromParts encoding
            // characters such as spaces.
            getTelecomManager().placeCall(Uri.fromParts("tel", binding.numberInput.text.toString(), null), Bundle())
        }
        // The rate prompt, until the user has chosen "rate us".
        if (prefs.getString("rate", "false") != "true") {
            Handler(Looper.getMainLooper()).postDelayed(HomeAnimationRunnable(this, 1), 600)
        }

        // The tabs share this activity's SearchViewModel: a looked-up number comes back here.
        ViewModelProvider(this).get(SearchViewModel::class.java).liveData.observe(this) { value ->
            val resource = value as Resource<*>
            if (resource.status == Status.SUCCESS) {
                if (isAdFree()) {
                    // Ad-free users get the profile at once, with no interstitial step.
                    openContactLookScreen(this, resource.data as ContactProfile?)
                } else {
                    val adUnit = ConfigProvider.getConfig(this).callbackList.firstOrNull().orEmpty()
                    // This branch does not open the profile itself; the resource goes to
                    // InterstitialLoadCallback along with this activity.
                    InterstitialAd.load(this, adUnit, AdRequest.Builder().build(), InterstitialLoadCallback(this, resource))
                }
            }
        }
    }

    /** Back slides an open dialer panel out; otherwise it leaves as usual. */
    override fun onBackPressed() {
        if (dialerPanelOpen) closeDialerPanel() else super.onBackPressed()
    }

    private fun closeDialerPanel() {
        // Cleared before the animations start, so a second back press during the slide reaches
        // super.onBackPressed.
        dialerPanelOpen = false
        // Shrinks the call button to zero scale and fades it while the panel slides.
        binding.dialerKeys.callButton.animate().scaleX(0f).scaleY(0f).alpha(0f)
        // Moves the panel down by its own height, off the bottom edge. Only when that animation
        // ends does the panel become GONE and HomeAnimationRunnable(this, 0) run.
        binding.dialerPanel.animate().translationY(binding.dialerPanel.height.toFloat()).withEndAction {
            binding.dialerPanel.visibility = View.GONE
            HomeAnimationRunnable(this, 0).run()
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
        // An id missing from the map returns before any transaction starts.
        val tab = tabs[itemId] ?: return
        // replace removes whatever fragment is in homeContent, and since nothing goes on the back
        // stack, back does not step through tabs. commit is asynchronous and throws
        // IllegalStateException if called after state has been saved.
        supportFragmentManager.beginTransaction().replace(R.id.homeContent, tab()).commit()
    }

    companion object {
        @JvmStatic
        fun openContactLookScreen(activity: HomeActivity, profile: ContactProfile?) {
            // The profile travels as a JSON string in the data extra; a null profile becomes the
            // JSON text null.
            activity.startActivity(Intent(activity, ContactLookActivity::class.java).putExtra("data", Gson().toJson(profile)))
        }
    }
}
