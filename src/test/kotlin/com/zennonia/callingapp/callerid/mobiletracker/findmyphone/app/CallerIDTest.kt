package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.app

import ads.AdGlobals
import app.di.AppComponent
import app.phonenumber.PreferenceStore
import billing.BillingManager
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.StartActivity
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

@RunWith(RobolectricTestRunner::class)
class CallerIDTest {
    // Job 1: the real Application starts, fills the ad lists from its config, sets the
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
}
