/*
 * Callbacks an ad load reports through: close, load failure, load, open, visibility change and a
 * loaded native ad.
 */
package ads;

import c4.NativeAdResult;

import com.google.android.gms.internal.ads.ib_2;

public interface AdCallback {
    void onAdClosed();

    void onAdFailedToLoad(ib_2 error);

    void onAdLoaded();

    void onAdOpened();

    void onAdVisibilityChanged(boolean visible);

    void onNativeAdLoaded(NativeAdResult nativeAdResult);
}
