/*
 * Base for SCAR ad loaders. loadAd wraps the stored query info and the metadata's ad string in an
 * AdInfo, builds an AdRequest from it and hands the request and listener to the subclass's
 * startAdRequest. The constructor only stores its inputs; the context is not kept.
 */
package app.ads;

import adapter.ScarAd;
import adapter.ScarAdMetadata;
import adapter.ScarLoadListener;

import ads.AdRequest;

import android.content.Context;

import com.google.android.gms.ads.query.AdInfo;

import query.QueryInfo;

public abstract class ScarAdLoader implements ScarAd {
    public final ScarAdMetadata adConfiguration;
    public final QueryInfo queryInfo;
    /**
     * Receives the queryNotFound error from loadAd; ScarInterstitialLoader also reports
     * adNotLoaded through it.
     */
    public final com.unity3d.scar.adapter.common.c_2 errorHandler;
    
    public ScarAdLoader(Context context, ScarAdMetadata metadata, QueryInfo queryInfo, com.unity3d.scar.adapter.common.c_2 errorHandler) {
        super();
        this.adConfiguration = metadata;
        this.queryInfo = queryInfo;
        this.errorHandler = errorHandler;
    }
    
    public final void loadAd(ScarLoadListener listener) {
        ScarAdMetadata metadata = this.adConfiguration;
        QueryInfo queryInfo = this.queryInfo;
        // Without query info no request is made. A queryNotFound error goes to the error handler
        // instead, and the listener is never called.
        if (queryInfo != null) {
            AdInfo adInfo = new AdInfo(queryInfo, metadata.getAdString());
            this.startAdRequest(new AdRequest.Builder().setAdInfo(adInfo).build(), listener);
        } else {
            com.unity3d.scar.adapter.common.GmaAdsError adError = com.unity3d.scar.adapter.common.GmaAdsError.queryNotFound(metadata);
            this.errorHandler.handleError(adError);
        }
    }
    
    /**
     * loadAd calls this only when query info is non-null, so implementations never get a request
     * built from missing query info.
     */
    public abstract void startAdRequest(AdRequest adRequest, ScarLoadListener listener);
}
