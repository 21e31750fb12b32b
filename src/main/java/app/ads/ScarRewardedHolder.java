/*
 * Holds one load callback built over this holder with type 0 and one rewarded callback.
 */
package app.ads;

public final class ScarRewardedHolder {
    public final ScarRewardedLoadCallback loadCallback = new ScarRewardedLoadCallback(this, 0);
    public final ScarRewardedCallback rewardedCallback = new ScarRewardedCallback();
}
