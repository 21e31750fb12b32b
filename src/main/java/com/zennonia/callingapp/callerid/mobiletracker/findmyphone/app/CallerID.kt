/*
 * Sets up the application at startup. It initializes the mobile ads SDK, refills the shared ad,
 * key and subscription lists, and registers an activity lifecycle tracker. Each shared list is
 * cleared before it is refilled. In onResume it shows an app-open ad over currentActivity, except
 * on the excluded screens or for ad-free users.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.app

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import com.google.android.gms.ads.MobileAds
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.MainActivity
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.StartActivity
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.caller.phonecallui.PhoneCallActivity

import dagger.hilt.android.HiltAndroidApp

import billing.BillingManager

import app.di.ActivityTracker
import app.di.AdsInitializationListener
import app.di.FragmentLogger

import ads.AdGlobals

import ads.appopen.AdUnit
import ads.appopen.AppOpenState

import x2.NativeAdManager
import x2.NativeAdModel

import adunits.AdUnitItem

import items.PlacementItem
import items.ProductItem

import config.AdLogger
import config.ConfigProvider

import keys.KeyStore

import util.ListUtils

import status.isAdFree

@HiltAndroidApp
class CallerID : Hilt_CallerID() {
	/**
	 * Public field that onResume reads to decide where to show the app-open ad; it is null until
	 * assigned.
	 */
	@JvmField var currentActivity: Activity? = null

	override fun onCreate() {
		super.onCreate()
		// The listener receives the SDK's initialization callback.
		MobileAds.initialize(this@CallerID, AdsInitializationListener())


		ConfigProvider.getConfig(this).apply {
			autoReloadEnabled = true
			ListUtils.reset(impressionList)
			// Each of these config lists is reset and then given one fixed ad unit id, replacing
			// whatever the config held.
			impressionList.addAll(arrayOf("ca-app-pub-0000000000000000/0000000001"))

			ListUtils.reset(callbackList)
			callbackList.addAll(arrayOf("ca-app-pub-0000000000000000/0000000002"))
			ListUtils.reset(loadedAdList)
			loadedAdList.addAll(arrayOf("ca-app-pub-0000000000000000/0000000003")) // App Open Ad

			// The global lists are emptied first so the refill below starts from the current
			// config only.
			ListUtils.reset(AdGlobals.pendingAds)
			ListUtils.reset(AdGlobals.loadedAds)
			ListUtils.reset(AdGlobals.failedAds)
			ListUtils.reset(AdGlobals.clickedAds)
			ListUtils.reset(AdGlobals.impressionAds)
			ListUtils.reset(AdGlobals.mediatorAds)
			ListUtils.reset(AdGlobals.callbackAds)

			// Each config id is wrapped in the item type its global list expects.
			pendingRequests.forEach { AdGlobals.pendingAds.add(AdUnitItem(it)) }
			loadedAdList.forEach { AdGlobals.loadedAds.add(AdUnit(it)) }
			failedAdList.forEach { AdGlobals.failedAds.add(PlacementItem(it)) }
			clickedAdList.forEach { AdGlobals.clickedAds.add(ProductItem(it)) }
			// Both mediatorAds and impressionAds are filled from callbackList, and callbackAds is
			// filled from impressionList.
			AdGlobals.mediatorAds.addAll(callbackList)
			callbackList.forEach { id ->
				AdGlobals.impressionAds.add(NativeAdModel(id))
			}
			AdGlobals.callbackAds.addAll(impressionList)

			// Replace the stored keys with the non-empty configured ones
			val primaryKeys = mediatorList.toTypedArray()
			// The key list is emptied and refilled with only the non-empty configured keys, for
			// example ["a", ""] becomes ["a"].
			KeyStore.primaryKeys.removeAll(KeyStore.primaryKeys.toList())
			KeyStore.primaryKeys.clear()
			KeyStore.primaryKeys.addAll(primaryKeys.filter { it.isNotEmpty() })

			val secondaryKeys = errorList.toTypedArray()
			KeyStore.secondaryKeys.removeAll(KeyStore.secondaryKeys.toList())
			KeyStore.secondaryKeys.clear()
			KeyStore.secondaryKeys.addAll(secondaryKeys.filter { it.isNotEmpty() })

			// These flags are set only after all the lists above are rebuilt.
			AppOpenState.loadingEnabled = false
			NativeAdManager.nativeAdsEnabled = false

			// autoReloadEnabled was set to true above, so this copies true.
			AdGlobals.autoReload = autoReloadEnabled

		}
		AdLogger.loggingEnabled = false

		// Replace the subscription ids with the non-empty ones
		val subscriptionIds = arrayOf("com.caller.subscription.monthly", "com.caller.subscription.yearly")
		// The same replace-and-filter pattern keeps only the non-empty subscription ids.
		BillingManager.subscriptionIds.removeAll(BillingManager.subscriptionIds.toList())
		BillingManager.subscriptionIds.clear()
		BillingManager.subscriptionIds.addAll(subscriptionIds.filter { it.isNotEmpty() })

		registerActivityLifecycleCallbacks(ActivityTracker(this@CallerID, FragmentLogger()))

	}

	override fun onResume(owner: LifecycleOwner) {
		super.onResume(owner)
		// No app-open ad is shown on the start, main or call screens, or when isAdFree() is true.
		if (currentActivity is StartActivity || currentActivity is MainActivity || currentActivity is PhoneCallActivity || this@CallerID.isAdFree()) return
		currentActivity?.apply {
			AppOpenState.showAppOpenAd(this@apply) {}
		}
	}
}
