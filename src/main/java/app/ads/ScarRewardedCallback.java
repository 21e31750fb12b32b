/*
 * A RewardedAdCallback with no overrides, so it keeps the base behavior.
 */
package app.ads;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public final class ScarRewardedCallback extends RewardedAdCallback {
}
