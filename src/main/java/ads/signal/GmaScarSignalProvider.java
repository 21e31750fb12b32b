/*
 * Builds a signal request for the interstitial or rewarded format and hands it to QueryInfo.a.
 * Each call asks the injected factory for a builder and wraps it in an AdRequest. It then binds
 * the signal key, counter and sink into a callback, which receives the query result.
 * generateBiddingSignal only chooses a fixed key for the format and then calls generateSignal.
 */
package ads.signal;

import android.content.Context;

import com.google.android.gms.internal.ads.pn0;

import e4.QueryInfo;

import signalsink.SignalSink;

import app.ads3.AdRequestFactory;

import crashlytics.net.CountryBinding;

import p3.AdRequest;
import p3.b_2;

import scarsignals.ScarSignalSource;

import signalcallback.SignalQueryCallback;

/**
 * Generates GMA SCAR signals through {@link QueryInfo}, using an injected
 * {@link AdRequest.Builder} source.
 */
public final class GmaScarSignalProvider extends ScarSignalSource {
	public final AdRequestFactory requestBuilderProvider;
	public GmaScarSignalProvider(AdRequestFactory requestBuilderProvider) {
		this.requestBuilderProvider = requestBuilderProvider;
	}
	@Override
	public final void generateSignal(Context context,
	                                 String signalKey,
	                                 boolean isFullscreen,
	                                 pn0 signalCounter,
	                                 SignalSink signalSink) {
		// The factory is asked for a new builder on every call, and that builder is passed
		// straight to the AdRequest constructor.
		final AdRequest.Builder adRequestBuilder = requestBuilderProvider.build();
		final AdRequest adRequest = new AdRequest(adRequestBuilder);
		// The callback pairs the caller's key with a CountryBinding over the counter and sink, so
		// the result is routed back to this caller.
		final SignalQueryCallback queryInfoCallback = new SignalQueryCallback(signalKey,
				new CountryBinding(signalCounter, signalSink), 3);

		// The format follows isFullscreen: true selects INTERSTITIAL and false selects REWARDED.
		QueryInfo.a(
				context,
				isFullscreen ? b_2.INTERSTITIAL : b_2.REWARDED,
				adRequest,
				queryInfoCallback
		);
	}

	@Override
	public final void generateBiddingSignal(Context context,
	                                        boolean isFullscreen,
	                                        pn0 signalCounter,
	                                        SignalSink signalSink) {
		// The key follows the same flag as the format, so generateBiddingSignal(ctx, true, …)
		// queries INTERSTITIAL under "gmaScarBiddingInterstitialSignal".
		final String signalKey = isFullscreen
				? "gmaScarBiddingInterstitialSignal"
				: "gmaScarBiddingRewardedSignal";
		generateSignal(context, signalKey, isFullscreen, signalCounter, signalSink);
	}
}
