/*
 * Shows one contact's profile screen, built from a ContactProfile decoded from the JSON string in
 * the intent extra "data". onCreate fills the header, spam styling, location and carrier line and
 * status title from that profile, then registers click listeners and LiveData observers. Public
 * fields and LiveData are handed, with the activity itself, to helper objects such as
 * ContactActionClickListener, ResourceObserver and ContactLoader, each built with an integer code.
 * A banner ad is created unless the app is ad-free, and onDestroy releases the ad, observers and
 * app bar listener that onCreate registered.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.contact_look

import android.content.res.ColorStateList
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telecom.TelecomManager
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.Gson
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.databinding.ActivityContactLookBinding
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactProfile
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.dao.BlockingDao
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels.ReportViewModel
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels.SuggestViewModel
import contactlook.ui.AdEventForwarder
import contactlook.ui.AppBarOffsetListener
import contactlook.ui.ComponentBaseActivity
import contactlook.ui.ContactActionClickListener
import contactlook.ui.ContactLoader
import contactlook.ui.ResourceObserver
import dagger.hilt.android.AndroidEntryPoint
import dialogs.LoadingDialog
import extensions.getTelecomManager
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.main.LambdaObserver
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.parcel.BooleanBoxing
import utils.ContactLookColors
import app.phonenumber.PhoneFormatter
import app.phonenumber.PreferenceStore

@AndroidEntryPoint
class ContactLookActivity : ComponentBaseActivity() {

    lateinit var binding: ActivityContactLookBinding

    /**
     * Set once in onCreate; Gson returns null when the "data" extra is absent, and the later
     * non-null assertions then throw, so callers must always supply that extra.
     */
    @JvmField var contactProfile: ContactProfile? = null

    @Inject lateinit var prefs: PreferenceStore
    @Inject lateinit var phoneLib: PhoneFormatter
    @Inject lateinit var blockingDao: BlockingDao

    var loadingDialog: LoadingDialog? = null
    /**
     * Parsed from a stored string, so it is true only when the preference holds "true" in any
     * letter case.
     */
    @JvmField var nightMode = false

    lateinit var geocoder: Geocoder
    var mapFragment: SupportMapFragment? = null

    val adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    @JvmField var adView: AdView? = null
    /**
     * Becomes the toolbar title in onCreate; empty when the contact is neither verified nor saved.
     */
    @JvmField var statusText: String = ""

    @JvmField var scrollRange = -1
    @JvmField var ratingShown: Boolean = true

    /**
     * Posted from the profile in onCreate and observed through ResourceObserver code 2.
     */
    val favoriteLive: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField val spamFlagLive: MutableLiveData<Boolean> = MutableLiveData(false)
    val suggestTextLive: MutableLiveData<String> = MutableLiveData("")

    val suggestViewModel: SuggestViewModel by viewModels()
    val reportViewModel: ReportViewModel by viewModels()

    /**
     * Kept as a field so onDestroy can remove the same instance it added.
     */
    val appBarListener = AppBarOffsetListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityContactLookBinding.inflate(layoutInflater)
        contactProfile = Gson().fromJson(intent.extras?.getString("data"), ContactProfile::class.java)
        setContentView(binding.root)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // Configure the toolbar
        binding.toolbar.setNavigationOnClickListener(ContactActionClickListener(this, 0))

        // Initialize map
        geocoder = Geocoder(this, Locale.getDefault())
        // The cast throws if the layout has no SupportMapFragment with id map.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment

        nightMode = prefs.getString("nightMode", "false").toBoolean()

        // The blocked state arrives asynchronously; spamFlagLive keeps the latest value, so the
        // observer registered later still receives it.
        lifecycleScope.launch {
            spamFlagLive.postValue(blockingDao.isBlocked(contactProfile?.phone ?: ""))
        }

        // Set the avatar colors
        binding.avatar.apply {
            // The index wraps by the array size minus one, for example id 7 with five colors gives
            // 7 rem 4 = 3; an id of -1 maps to the first color.
            val color = ContactLookColors.AVATAR
            val idx = contactProfile?.id!!
            backgroundTintList = ColorStateList.valueOf(
                color[(if (idx == -1) 0 else idx).rem(color.size - 1)]
            )
        }
        binding.avatar.apply {
            val tint = ContactLookColors.AVATAR_TINT
            val idx = contactProfile?.id!!
            imageTintList = ColorStateList.valueOf(
                tint[(if (idx == -1) 0 else idx).rem(tint.size - 1)]
            )
        }

        // Requires verified to be non-null in the profile, like the other asserted fields below.
        binding.verified.visibility = BooleanBoxing.toVisibility(contactProfile?.verified!!)
        binding.contactName.text = contactProfile?.name
        binding.phoneNumber.text = contactProfile?.phone

        val phone = contactProfile?.phone!!
        // Place falls back to the "others" string and carrier to empty when either lookup returns
        // null.
        var place: String = phoneLib.context.getString(R.string.others)
        var carrier = ""
        // Both lookups finish before the text is built, so the operator line is set once, for
        // example "X • Y", or just "X" with no carrier.
        runBlocking {
            phoneLib.getPlace(phone)?.let { place = it }
            phoneLib.getCarrier(phone)?.let { carrier = " \u2022 $it" }
        }
        binding.operator.text = "$place$carrier"

        favoriteLive.postValue(contactProfile?.fav!!)

        // A positive spam count also replaces the avatar tints set above with fixed colors and
        // changes the verified icon and background.
        binding.spams.visibility = BooleanBoxing.toVisibility(contactProfile?.spams!! > 0)
        binding.spams.text = if (contactProfile?.spams!! > 0) {
            binding.verified.setImageResource(R.drawable.verified_user_spam_24px)
            binding.avatar.backgroundTintList = ColorStateList.valueOf("#fee0de".toColorInt())
            binding.avatar.imageTintList = ColorStateList.valueOf("#ff3e33".toColorInt())
            binding.contentBg.setBackgroundResource(R.color.spamColor)
            val spamType = contactProfile?.spamType
            // spamType is treated as a one-based index into the spamTypes array, so "2" selects
            // the second entry.
            val prefix = if (spamType.isNullOrEmpty()) ""
            else resources.getStringArray(R.array.spamTypes)[spamType.toInt() - 1] + " \u2022 "
            "$prefix${contactProfile?.spams} ${getString(R.string.spam_reports)}"
        } else ""

        // Name suggestions are offered only for unverified contacts.
        binding.suggestName.visibility = BooleanBoxing.toVisibility(!contactProfile?.verified!!)

        // Verified takes precedence over saved when both are true.
        statusText = if (contactProfile?.verified!!) getString(R.string.identified_by_caller_id)
        else if (contactProfile?.saved!!) getString(R.string.saved_in_contacts) else ""

        binding.toolbar.title = statusText
        binding.appBarLayout.addOnOffsetChangedListener(appBarListener)

        // Each observer pairs a LiveData with a ResourceObserver code, so changing a code changes
        // which handler runs.
        spamFlagLive.observe(this, LambdaObserver(1, ResourceObserver(this, 4)))

        // Set click listeners for action buttons
        binding.call.setOnClickListener(ContactActionClickListener(this, 1))
        // Every action button shares one listener class and differs only by its code.
        binding.message.setOnClickListener(ContactActionClickListener(this, 2))
        binding.history.setOnClickListener(ContactActionClickListener(this, 3))
        binding.call2.setOnClickListener(ContactActionClickListener(this, 4))
        binding.message2.setOnClickListener(ContactActionClickListener(this, 5))
        binding.block.setOnClickListener(ContactActionClickListener(this, 6))
        binding.spamUser.setOnClickListener(ContactActionClickListener(this, 7))
        binding.suggestName.setOnClickListener(ContactActionClickListener(this, 8))

        // Observe live data updates
        suggestViewModel.liveData.observe(this, LambdaObserver(1, ResourceObserver(this, 0)))
        reportViewModel.liveData.observe(this, LambdaObserver(1, ResourceObserver(this, 1)))
        favoriteLive.observe(this, LambdaObserver(1, ResourceObserver(this, 2)))
        suggestTextLive.observe(this, LambdaObserver(1, ResourceObserver(this, 3)))

        // Load map
        mapFragment!!.getMapAsync { lifecycleScope.launch(Dispatchers.IO) { ContactLoader(this@ContactLookActivity) } }

        // Handle menu item clicks
        binding.toolbar
            .setOnMenuItemClickListener {
                // Any toolbar menu item places a call, with an empty number when the profile has
                // no phone.
                placeCall(contactProfile?.phone ?: "")
                true
            }

        // When ad-free, no AdView is built, so adView stays null and onDestroy skips it.
        if (BooleanBoxing.isAdFree(this)) {
            binding.adView.visibility = View.GONE
        } else {
            binding.adView.visibility = View.VISIBLE
            adView = AdView(applicationContext).apply { setAdSize(AdSize.BANNER) }

            adView?.setAdUnitId(adUnitId)
            adView?.loadAd(AdRequest.Builder().build())
            // The listener is attached after loadAd has been called.
            adView?.setAdListener(AdEventForwarder(this, 0))
        }

        // Schedules the flag on the main looper 600 ms later only while the "rate" preference is
        // still "false".
        if (prefs.getString("rate", "false") == "false") {
            Handler(Looper.getMainLooper()).postDelayed({ ratingShown = true }, 600)
        }
    }

    /**
     * Places the call through the default outgoing "tel" account, as audio only and without
     * speakerphone.
     */
    fun placeCall(tel: String) {
        val telecomManager = getTelecomManager()
        val uri = "tel:$tel".toUri()
        val extras = Bundle().apply {
            putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, telecomManager.getDefaultOutgoingPhoneAccount("tel"))
            putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false)
            putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false)
        }
        telecomManager.placeCall(uri, extras)
    }

    /**
     * Releases what onCreate registered: the ad, the stored profile JSON, the dialog reference,
     * all five LiveData observers and the app bar listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        adView?.destroy()
        adView = null
        // Removing "data" means the profile JSON is no longer held in the intent once the activity
        // is destroyed.
        intent.removeExtra("data")
        loadingDialog = null
        favoriteLive.removeObservers(this)
        reportViewModel.liveData.removeObservers(this)
        suggestViewModel.liveData.removeObservers(this)
        suggestTextLive.removeObservers(this)
        spamFlagLive.removeObservers(this)
        binding.appBarLayout.removeOnOffsetChangedListener(appBarListener)
    }
}
