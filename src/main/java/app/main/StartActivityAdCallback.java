package app.main;

import com.google.android.gms.internal.ads.ib_2;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.StartActivity;

import ads.AdLoadError;
import interstitial.AdLoadCallback;

/**
 * Moves on to the next screen whether the interstitial loads or not.
 */
public final class StartActivityAdCallback extends AdLoadCallback {
    public final StartActivity activity;

    public StartActivityAdCallback(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        this.activity.openNextScreen();
    }

    @Override
    public final void onAdLoaded(Object obj) {
        ib_2 ad = (ib_2) obj;
        StartActivity startActivity = this.activity;
        startActivity.interstitialAd = ad;
        // Called before the full-screen callback is attached.
        ad.b(startActivity);
        ib_2 loadedAd = startActivity.interstitialAd;
        if (loadedAd != null) {
            FullScreenCallback fullScreenCallback = new FullScreenCallback(startActivity, 0);
            // Kind 0 of FullScreenCallback handles this start activity's ad events.
            loadedAd.b.y = fullScreenCallback;
        }
    }
}
