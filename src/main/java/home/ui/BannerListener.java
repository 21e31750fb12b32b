/*
 * Receives the Unity Ads banner callbacks for the home screen. Click and left-application events
 * are logged at verbose level with the banner's placement id. A load failure is logged as an error
 * with the SDK's error code and message. A successful load attaches the banner view to the home
 * screen's banner container, so the HomeActivity's binding must already be assigned when the
 * banner finishes loading.
 */
package home.ui;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.HomeActivity;
import com.unity3d.services.banners.BannerErrorCode;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import databinding.HomeBinding;

public final class BannerListener implements BannerView.IListener {
    public final HomeActivity homeActivity;

    public BannerListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onBannerClick(BannerView bannerView) {
        Intrinsics.checkNotNullParameter(bannerView, "bannerAdView");
        Log.v("UnityAdsExample", "onBannerClick: " + bannerView.getPlacementId());
    }

    @Override
    public final void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
        Intrinsics.checkNotNullParameter(bannerView, "bannerAdView");
        Intrinsics.checkNotNullParameter(bannerErrorInfo, "errorInfo");
        String placementId = bannerView.getPlacementId();
        BannerErrorCode bannerErrorCode = bannerErrorInfo.errorCode;
        String errorMessage = bannerErrorInfo.errorMessage;
        // Nothing is retried or removed here: a failed banner is only reported in the log, and the
        // container is left as it was.
        Log.e("UnityAdsExample", "Unity Ads failed to load banner for " + placementId + " with error: [" + bannerErrorCode + "] " + errorMessage);
    }

    @Override
    public final void onBannerLeftApplication(BannerView bannerView) {
        Intrinsics.checkNotNullParameter(bannerView, "bannerAdView");
        Log.v("UnityAdsExample", "onBannerLeftApplication: " + bannerView.getPlacementId());
    }

    @Override
    public final void onBannerLoaded(BannerView bannerView) {
        Intrinsics.checkNotNullParameter(bannerView, "bannerAdView");
        Log.v("UnityAdsExample", "onBannerLoaded: " + bannerView.getPlacementId());
        // A loaded banner is added only once its view exists, and it is added to the container
        // each time this callback fires; if the activity's binding is still unassigned, this
        // throws an uninitialized-property exception rather than dropping the banner.
        HomeBinding homeBinding = this.homeActivity.binding;
        if (homeBinding != null) {
            homeBinding.bannerContainer.addView(bannerView);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
