/*
 * Handles the result of loading an interstitial ad before showing a contact profile. On failure it
 * clears the activity's stored ad and opens the contact screen straight away with the profile held
 * in resource. On success it stores the ad, shows it at once, and attaches a FullScreenCallback
 * that carries the same resource, for later handling.
 */
package home.ui;

import app.main.FullScreenCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.HomeActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactProfile;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Resource;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final HomeActivity homeActivity;

    public final Resource resource;

    public InterstitialLoadCallback(HomeActivity homeActivity, Resource resource) {
        this.homeActivity = homeActivity;
        this.resource = resource;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        HomeActivity homeActivity = this.homeActivity;
        homeActivity.interstitialAd = null;
        // The resource's data is cast to ContactProfile, so a resource holding any other type
        // throws a ClassCastException here.
        HomeActivity.openContactLookScreen(homeActivity, (ContactProfile) this.resource.getData());
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        HomeActivity homeActivity = this.homeActivity;
        homeActivity.interstitialAd = interstitialAd;
        // show() runs before the full-screen callback is attached. The callback is then set on the
        // ad the activity has just stored.
        interstitialAd.show(homeActivity);
        InterstitialAd loadedAd = homeActivity.interstitialAd;
        if (loadedAd != null) {
            loadedAd.setFullScreenContentCallback(new FullScreenCallback(homeActivity, this.resource));
        }
    }
}
