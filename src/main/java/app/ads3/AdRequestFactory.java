package app.ads3;

import android.os.Bundle;

import adconfig.AdConfig;

import p3.AdRequest;

/**
 * A factory for creating AdRequest.Builder instances preset with the configured value
 * and the query info type extra.
 */
public final class AdRequestFactory {

    public final AdConfig adConfig;

    public AdRequestFactory(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public AdRequest.Builder build() {
        // Each call creates a new builder and bundle, so returned builders share no state.
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.a.j = adConfig.requestAgent;
        Bundle bundle = new Bundle();
        // This extra is the same fixed string on every call; adConfig affects only the value set
        // above.
        bundle.putString("query_info_type", "requester_type_5");
        builder.a(bundle);
        return builder;
    }
}
