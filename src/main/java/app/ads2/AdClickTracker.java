/*
 * Gates and reports ad clicks: a click is forwarded to the ad web view when one exists, or else
 * pinged to each configured URL template, and only when the web view's g.D flag or the config's y
 * flag is set.
 */
package app.ads2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.so;
import com.google.android.gms.internal.ads.sq;
import com.google.android.gms.internal.ads.uq;

import java.util.Collections;
import java.util.List;

import util.StoreState;

public final class AdClickTracker {
    public boolean forced;
    public final Context context;
    public final uq adWebView;
    public final so urlConfig;

    public AdClickTracker(Context context, uq adWebView) {
        this.context = context;
        this.adWebView = adWebView;
        this.urlConfig = new so(Collections.emptyList(), false);
    }

    /**
     * True when neither g.D on the web view nor urlConfig.y is set; forced makes the result true
     * regardless of both.
     */
    public final boolean isBlocked() {
        uq adWebView = this.adWebView;
        return !((adWebView != null && ((sq) adWebView).g.D) || this.urlConfig.y) || forced;
    }

    /**
     * Uses the same gate as isBlocked, except that forced is not checked here.
     */
    public final void notifyClick(String clickUrl) {
        if ((this.adWebView != null && ((sq) this.adWebView).g.D) || this.urlConfig.y) {
            if (clickUrl == null) {
                // Null becomes empty so that encoding and replacement below always get a string.
                clickUrl = "";
            }
            so urlConfig = this.urlConfig;
            uq adWebView = this.adWebView;
            if (adWebView != null) {
                ((sq) adWebView).a(clickUrl, 3, null);
            } else if (urlConfig.y) {
                List<String> urls = urlConfig.z;
                if (urls != null) {
                    for (String url : urls) {
                        if (!TextUtils.isEmpty(url)) {
                            // Each occurrence of the placeholder gets the URI-encoded click URL,
                            // so a click URL of "a b" puts "a%20b" into the template.
                            String pingTarget = url.replace("{NAVIGATION_URL}", Uri.encode(clickUrl));
                            StoreState store = AdsRuntime.instance.storeState;
                            StoreState.pingUrl(this.context, "", pingTarget);
                        }
                    }
                }
            }
        }
    }
}
