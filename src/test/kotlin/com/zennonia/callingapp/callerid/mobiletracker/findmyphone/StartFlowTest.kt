/*
 * Robolectric tests that walk the start flow: splash routing, the onboarding permission request,
 * the privacy page, choosing the home country, and the home screen's reaction to a search result.
 * Each test builds one activity directly. It then checks where that activity leads through the
 * shadow application's queue of started activities, and what it saved in the "CallID" preferences.
 * The night-mode default is a static AppCompat setting, so resetNightMode restores it after every
 * test. idleUntil pumps the main looper for work that finishes later.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.country.CountryPickerFragment
import app.ui.PrivacyDialogFragment
import com.google.gson.Gson
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.contact_look.ContactLookActivity
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.HomeActivity
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactProfile
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Resource
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels.SearchViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    /**
     * This is a getter, so each access reads the current test's application rather than keeping
     * one instance.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun prefs() = app.getSharedPreferences("CallID", Context.MODE_PRIVATE)

    /**
     * Removes the oldest started activity from the shadow's queue and returns its class name, or
     * null when none was started. Each call consumes one entry.
     */
    private fun nextScreen() = shadowOf(app).nextStartedActivity?.component?.className

    /**
     * Alternates idling the main looper with 10 ms sleeps, so results posted back from other
     * threads get delivered. After 10 s it stops, and the final assertTrue fails the test.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @After
    fun resetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    // With no saved country the splash leads to onboarding, then (country saved) home,
    // applying the saved night mode.
    @Test
    fun splashOpensOnboardingOrHome() {
        // With no userCountry saved, the splash finishes at once and starts MainActivity.
        assertTrue(Robolectric.buildActivity(StartActivity::class.java).setup().get().isFinishing)
        assertEquals(MainActivity::class.java.name, nextScreen())

        // commit() writes synchronously, so the next splash reads both values. A nightMode of
        // "true" is expected to become MODE_NIGHT_YES.
        prefs().edit().putString("userCountry", "DE").putString("nightMode", "true").commit()
        // Created only: the splash moves on at once, so AppCompat's recreation for the new mode
        // is left queued.
        Robolectric.buildActivity(StartActivity::class.java).create()
        assertEquals(HomeActivity::class.java.name, nextScreen())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    // The explanation dialog asks for the permissions; granted, the privacy page shows.
    @Test
    fun onboardingAsksPermissionsThenShowsPrivacyPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.allowPermissions).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val request = shadowOf(main).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.READ_CALL_LOG))
        // The grant is recorded in the shadow application and also reported through
        // onRequestPermissionsResult. The permissions therefore count as granted whichever of the
        // two the activity consults.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(main.supportFragmentManager.findFragmentByTag("PrivacyDialog"))
    }

    @Test
    fun deniedPermissionsKeepOnboarding() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.allowPermissions).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(main).lastRequestedPermission
        // Here nothing is granted and every result is DENIED, so the privacy page must not be
        // added.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("PrivacyDialog"))

        // The privacy-policy control is expected to open a VIEW intent for the policy page.
        main.findViewById<View>(R.id.privacyPolicy).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://developer.example/privacy", intent.dataString)
    }

    // The privacy page lists the injected items; "go next" opens the country screen.
    @Test
    fun privacyPageListsItemsAndGoesOn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The page is shown directly, without going through the permission step.
        val page = PrivacyDialogFragment()
        page.show(main.supportFragmentManager, "PrivacyDialog")
        shadowOf(Looper.getMainLooper()).idle()
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv)
        // The adapter holds 19 entries. childCount > 0 only checks that layout attached at least
        // some of them.
        assertEquals(19, list.adapter!!.itemCount)
        assertTrue(list.childCount > 0)

        page.requireView().findViewById<View>(R.id.goNext).performClick()
        assertEquals(UserCountryActivity::class.java.name, nextScreen())
    }

    // The network's country is proposed, the picker changes it, continue saves it.
    @Test
    fun homeCountryIsProposedPickedAndSaved() {
        // The network country "de" should be proposed as "Germany". The name arrives later, so the
        // test waits for it.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("de")
        val screen = Robolectric.buildActivity(UserCountryActivity::class.java).setup().get()
        idleUntil { screen.binding.countryName.text.toString() == "Germany" }

        screen.binding.changeCountry.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = screen.supportFragmentManager.findFragmentByTag("CountryPicker") as CountryPickerFragment
        idleUntil { (picker.adapter?.itemCount ?: 0) > 0 }
        // Filtering by "Fran" must leave exactly one country. Its click handler is invoked
        // directly instead of clicking a row view.
        picker.requireView().findViewById<EditText>(R.id.searchCountry).setText("Fran")
        assertEquals(1, picker.adapter!!.itemCount)
        picker.adapter!!.onItemClick.invoke(picker.adapter!!.items[0])
        assertEquals("France", screen.binding.countryName.text.toString())

        screen.binding.continueButton.performClick()
        // Worked through: "de" was proposed, France was picked, and continue stores the code "FR"
        // and the name "France", then opens home.
        assertEquals("FR", prefs().getString("userCountry", ""))
        assertEquals("France", prefs().getString("userCountryName", ""))
        assertEquals(HomeActivity::class.java.name, nextScreen())
    }

    // The banner never fills, and a profile found by a search opens the contact screen
    // (the interstitial stand-in fails, so the screen opens straight away).
    @Test
    fun homeOpensTheProfileASearchFound() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(0, home.binding.bannerContainer.childCount)

        // ViewModelProvider(home) returns the instance stored for this activity and class. Setting
        // the value on the main thread reaches active observers at once, so the started activity
        // is available straight away.
        ViewModelProvider(home).get(SearchViewModel::class.java).liveData.value =
            Resource.success(ContactProfile(0, "", "Anna", "+4930123456"))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ContactLookActivity::class.java.name, intent.component!!.className)
        // The profile travels as Gson JSON in the "data" extra and is decoded with the same class.
        assertEquals("Anna", Gson().fromJson(intent.getStringExtra("data"), ContactProfile::class.java).name)
    }
}
