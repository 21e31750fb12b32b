/*
 * Pairs an interstitial ad handler with an event forwarder built over this holder and a load
 * listener set later. ScarInterstitialLoader attaches the forwarder to its ad and sets the
 * callback before each load.
 */
package app.ads;

import adapter.ScarLoadListener;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import contactlook.ui.AdEventForwarder;

public final class ScarAdListenerHolder {
    public ScarLoadListener callback;
    public final AdEventForwarder adListener = new AdEventForwarder(this, 1);
    public final ScarInterstitialAdHandler handler;
    
    public ScarAdListenerHolder(ScarInterstitialAdHandler interstitialAdHandler) {
        this.handler = interstitialAdHandler;
    }
    
    public final AdEventForwarder getAdListener() {
        return this.adListener;
    }
    
    public final void setCallback(ScarLoadListener listener) {
        this.callback = listener;
    }
}
