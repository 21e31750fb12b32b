/*
 * Sends both ends of a full-screen ad, dismissal and failure to show, to one moveOn step, so the
 * screen moves on either way. Each branch first clears the activity's reference to the used
 * interstitial, then opens the next screen for that activity.
 */
package app.main;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.StartActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.HomeActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactProfile;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Resource;

/**
 * Full-screen ad events: once the ad is closed or cannot be shown, kind 0 opens the start screen's
 * next screen and kind 1 the home screen's contact profile.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final Object activity;
    public final Resource resource;
    public final int kind;

    /**
     * Leaves resource null, which only the kind 0 branch of moveOn tolerates.
     */
    public FullScreenCallback(StartActivity activity, int kind) {
        this.activity = activity;
        this.resource = null;
        this.kind = kind;
    }

    /**
     * Always kind 1. The resource must be non-null and hold a ContactProfile, because moveOn reads
     * its data.
     */
    public FullScreenCallback(HomeActivity activity, Resource resource) {
        this.activity = activity;
        this.resource = resource;
        this.kind = 1;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        moveOn();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        moveOn();
    }

    private void moveOn() {
        // Any kind other than 0 takes the home-screen branch.
        if (this.kind == 0) {
            StartActivity startActivity = (StartActivity) this.activity;
            startActivity.interstitialAd = null;
            startActivity.openNextScreen();
        } else {
            HomeActivity homeActivity = (HomeActivity) this.activity;
            homeActivity.interstitialAd = null;
            HomeActivity.openContactLookScreen(homeActivity, (ContactProfile) this.resource.getData());
        }
    }
}
