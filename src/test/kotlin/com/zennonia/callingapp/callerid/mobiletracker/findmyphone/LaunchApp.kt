package com.zennonia.callingapp.callerid.mobiletracker.findmyphone

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start (not part of the test suite): `mvn -q test -Dtest=LaunchApp`. Robolectric starts
 * the Application of the manifest, then the launcher activity, and follows every screen that the
 * app opens by itself, printing each one and the settings it saved.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        // Android creates the manifest's providers at process start, Robolectric on first use:
        // androidx.startup's provider attaches the process lifecycle the app listens to.
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")?.close()
        // The manifest's launcher activity; null if there is none, and then no screen is run.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screens = 0
        // The cap of 10 stops screens that keep opening one another.
        while (intent != null && screens < 10) {
            // asSubclass throws if the component is not an Activity.
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            println("Screen ${++screens}: ${activity.javaClass.simpleName}" + if (activity.isFinishing) " (finished)" else "")
            // Taking the next started activity removes it; null ends the loop.
            intent = shadowOf(app).nextStartedActivity
        }
        // Mode 0 is MODE_PRIVATE.
        println("Saved settings: " + app.getSharedPreferences("CallID", 0).all)
    }
}
