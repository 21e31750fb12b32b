package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.app

import ads.AdGlobals
import ads.appopen.AppOpenState
import android.app.Activity
import android.os.Looper
import app.di.AppComponent
import app.phonenumber.PreferenceStore
import billing.BillingManager
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.MainActivity
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.StartActivity
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.caller.phonecallui.PhoneCallActivity
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.HomeActivity
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Blocking
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.dao.BlockingDao
import keys.KeyStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CallerIDTest {
    // The real Application starts, fills the ad lists from its config, sets the
    // subscription ids, tracks activities, and its component hands out working services.
    @Test
    fun appStartBuildsItsComponentAndState() {
        val app = RuntimeEnvironment.getApplication() as CallerID
        assertEquals(listOf("com.caller.subscription.monthly", "com.caller.subscription.yearly"), BillingManager.subscriptionIds)
        assertEquals(1, AdGlobals.loadedAds.size)
        assertEquals(listOf("ca-app-pub-0000000000000000/0000000002"), AdGlobals.mediatorAds)
        assertEquals(listOf("ca-app-pub-0000000000000000/0000000001"), AdGlobals.callbackAds)
        assertTrue(KeyStore.primaryKeys.isEmpty())

        val activity = Robolectric.buildActivity(StartActivity::class.java).create().get()
        assertSame(activity, app.currentActivity)

        val component = app.generatedComponent() as AppComponent
        val prefs = component.prefsProvider.get() as PreferenceStore
        prefs.put("userCountry", "DE")
        assertEquals("DE", prefs.numberRegionCode)
        assertSame(prefs, component.prefsProvider.get())

        val dao = component.blockingDaoProvider.get() as BlockingDao
        runBlocking { dao.insertUser(arrayOf(Blocking(0, "Spam", "+4930123456"))) }
        assertTrue(runBlocking { dao.isBlocked("+4930123456") })
        assertFalse(runBlocking { dao.isBlocked("+4930999999") })
    }

    // With the process lifecycle attached (androidx.startup's provider, which Android
    // creates at process start and Robolectric on first use), each return to the front reaches
    // CallerID.onResume: no app-open ad on the splash, onboarding or call screens, one on home.
    @Test
    fun appOpenAdIsAskedForOnlyOutsideStartMainAndCallScreens() {
        val app = RuntimeEnvironment.getApplication()
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")!!.close()
        AppOpenState.showRequests.clear()
        // Earlier tests' Applications still observe the process-wide owner: only this one's count.
        val asked = { AppOpenState.showRequests.filter { it.application === app } }
        for (screen in listOf(StartActivity::class.java, MainActivity::class.java, PhoneCallActivity::class.java)) {
            Robolectric.buildActivity(screen).setup().pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertEquals(emptyList<Activity>(), asked())
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(listOf(home), asked())
    }
}
