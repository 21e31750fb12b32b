// Stand-in for the maker's private ad-helper library's AppOpenApplication: an Application that
// observes the process lifecycle so that subclasses hear onResume when the app comes to the front.
package com.example.app.ads.helper.openad

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner

abstract class AppOpenApplication : Application(), DefaultLifecycleObserver {
    override fun onCreate() {
        super<Application>.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
}
