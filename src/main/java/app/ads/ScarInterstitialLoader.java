/*
 * Loads and shows one interstitial through an InterstitialAd created at construction with the
 * metadata's ad unit id. loadAd from the base class reaches startAdRequest. That method attaches
 * the holder's forwarder as the ad listener, stores the load listener in the holder and then
 * starts the load. show later displays the ad only if that load has finished.
 */
package app.ads;

import adapter.ScarAdMetadata;
import adapter.ScarLoadListener;

import ads.AdRequest;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import contactlook.ui.AdEventForwarder;

import query.QueryInfo;

public final class ScarInterstitialLoader extends ScarAdLoader {
    public final InterstitialAd interstitialAd;
    public final ScarAdListenerHolder listenerHolder;
    
    public ScarInterstitialLoader(Context context, QueryInfo queryInfo, ScarAdMetadata metadata, com.unity3d.scar.adapter.common.c_2 errorHandler, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        super(context, metadata, queryInfo, errorHandler);
        this.interstitialAd = new InterstitialAd(context);
        this.interstitialAd.setAdUnitId(metadata.getAdUnitId());
        this.listenerHolder = new ScarAdListenerHolder(scarInterstitialAdHandler);
    }
    
    @Override
    public final void show(Activity activity) {
        InterstitialAd interstitialAd = this.interstitialAd;
        // If the ad has not finished loading, show does not wait. It reports an adNotLoaded error to the
        // error handler and returns.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            return;
        }
        com.unity3d.scar.adapter.common.GmaAdsError adError = com.unity3d.scar.adapter.common.GmaAdsError.adNotLoaded(this.adConfiguration);
        this.errorHandler.handleError(adError);
    }
    
    @Override
    public final void startAdRequest(AdRequest adRequest, ScarLoadListener listener) {
        ScarAdListenerHolder scarAdListenerHolder = this.listenerHolder;
        AdEventForwarder adListener = scarAdListenerHolder.getAdListener();
        InterstitialAd interstitialAd = this.interstitialAd;
        // The listener and callback are set before loadAd, so events from this load find the
        // forwarder attached and the holder's callback current. Each new request replaces the
        // previous callback.
        interstitialAd.setAdListener(adListener);
        scarAdListenerHolder.setCallback(listener);
        interstitialAd.loadAd(adRequest);
    }
}
