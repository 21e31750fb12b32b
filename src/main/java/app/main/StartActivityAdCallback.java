/*
 * Interstitial load callback for StartActivity. A failed load moves straight on to the next
 * screen. A loaded ad is saved on the activity, shown, and given a FullScreenCallback built with
 * code 0.
 */
package app.main;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.StartActivity;

public final class StartActivityAdCallback extends InterstitialAdLoadCallback {
    public final StartActivity activity;

    public StartActivityAdCallback(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Every load error, whatever its code, advances without an ad.
        this.activity.openNextScreen();
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        StartActivity startActivity = this.activity;
        startActivity.interstitialAd = ad;
        // The content callback is attached only after show(), using the ad read back from the
        // activity field.
        ad.show(startActivity);
        InterstitialAd loadedAd = startActivity.interstitialAd;
        if (loadedAd != null) {
            FullScreenCallback fullScreenCallback = new FullScreenCallback(startActivity, 0);
            loadedAd.setFullScreenContentCallback(fullScreenCallback);
        }
    }
}
