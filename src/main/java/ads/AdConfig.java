/*
 * Holds ad bookkeeping for one instance: eight string lists that start empty, plus flags, with the
 * auto-reload flag seeded from the process-wide AdGlobals default.
 */
package ads;

import android.content.Context;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AdConfig implements Serializable {
    public final ArrayList<String> callbackList;
    public final ArrayList<String> clickedAdList;
    public final ArrayList<String> errorList;
    public final ArrayList<String> failedAdList;
    public final ArrayList<String> impressionList;
    public final ArrayList<String> loadedAdList;
    public final ArrayList<String> mediatorList;
    public final ArrayList<String> pendingRequests;
    /**
     * This field is not final, so it can diverge from AdGlobals.autoReload after construction.
     */
    public boolean autoReloadEnabled;
    public final boolean enabled;
    public final boolean visible;

    public AdConfig(Context context) {
        // A null context fails here; the test app id string is then looked up and only checked for
        // non-null, never stored.
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullExpressionValue(context.getResources().getString(R.string.test_admob_app_id), "resources.getString(id)");
        this.pendingRequests = new ArrayList();
        this.loadedAdList = new ArrayList();
        this.failedAdList = new ArrayList();
        this.clickedAdList = new ArrayList();
        this.impressionList = new ArrayList();
        this.callbackList = new ArrayList();
        this.mediatorList = new ArrayList();
        this.errorList = new ArrayList();
        // Only the value at construction time is copied, so a later change to AdGlobals.autoReload
        // does not reach this instance.
        this.autoReloadEnabled = AdGlobals.autoReload;
        this.enabled = true;
        this.visible = true;
    }
}
