/*
 * Routes rewarded-ad load results to an owner chosen by adType. onAdLoaded passes the ad to
 * handleAdLoaded only for types 2 and 3. There, type 2 treats the owner as a RewardedAdWrapper and
 * every other type as a RewardedAdController. On success the owner's handler is notified, the ad
 * gets the owner's callback and is stored in the owner's holder, and then the load listener is
 * told if one is set. Failures reach the handler only for types 2 and 3; other types ignore both
 * events.
 */
package app.ads;

import adapter.ScarLoadListener;

import ads.AdLoadError;

import rewarded.RewardedAd;
import rewarded.RewardedAdLoadCallback;

import rewarding.RewardedAdWrapper;

import rewards.RewardedAdController;

public final class ScarRewardedLoadCallback extends RewardedAdLoadCallback {
    // Selects which kind of owner this callback reports to
    public final int adType;
    public final Object owner;
    
    public ScarRewardedLoadCallback(Object owner, int adType) {
        super();
        this.adType = adType;
        this.owner = owner;
    }
    
    /**
     * The order is handler, then callback and holder, then listener. A null listener is skipped,
     * and the ad is still stored.
     */
    public final void handleAdLoaded(RewardedAd ad) {
        int i = this.adType;
        Object obj = this.owner;
        switch (i) {
            case 2:
                RewardedAdWrapper wrapper = (RewardedAdWrapper) obj;
                wrapper.handler.onAdLoaded();
                ad.setCallback(wrapper.callback);
                wrapper.holder.ad = ad;
                ScarLoadListener wrapperListener = wrapper.loadListener;
                if (wrapperListener != null) {
                    wrapperListener.onAdLoaded();
                    return;
                }
                return;
            default:
                RewardedAdController controller = (RewardedAdController) obj;
                controller.handler.onAdLoaded();
                ad.setCallback(controller.callback);
                controller.holder.ad = ad;
                ScarLoadListener controllerListener = controller.loadListener;
                if (controllerListener != null) {
                    controllerListener.onAdLoaded();
                    return;
                }
                return;
        }
    }
    
    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        int i = this.adType;
        Object obj = this.owner;
        switch (i) {
            case 2:
                RewardedAdWrapper wrapper = (RewardedAdWrapper) obj;
                // Passes the numeric error code, with the error's string form as the message.
                wrapper.handler.onAdFailedToLoad(error.code, error.toString());
                return;
            case 3:
                RewardedAdController controller = (RewardedAdController) obj;
                controller.handler.onAdFailedToLoad(error.code, error.toString());
                return;
            default:
                return;
        }
    }
    
    @Override
    public final void onAdLoaded(Object loadedAd) {
        int i = this.adType;
        switch (i) {
            case 2:
                handleAdLoaded((RewardedAd) loadedAd);
                return;
            case 3:
                handleAdLoaded((RewardedAd) loadedAd);
                return;
            default:
                return;
        }
    }
}
