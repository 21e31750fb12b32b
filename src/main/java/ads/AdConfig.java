package ads;

import android.content.Context;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

import java.io.Serializable;
import java.util.ArrayList;

import va.NullChecks;

public final class AdConfig implements Serializable {
    public final ArrayList callbackList;
    public final ArrayList clickedAdList;
    public final ArrayList errorList;
    public final ArrayList failedAdList;
    public final ArrayList impressionList;
    public final ArrayList loadedAdList;
    public final ArrayList mediatorList;
    public final ArrayList pendingRequests;
    public boolean autoReloadEnabled;
    public final boolean enabled;
    public final boolean visible;

    /**
     * Fails fast if the context is null or the test app id string is missing.
     */
    public AdConfig(Context context) {
        NullChecks.checkNotNullParameter("mContext", context);
        boolean ready = AdGlobals.sdkReady;
        NullChecks.checkNotNullValue("resources.getString(id)", context.getResources().getString(R.string.test_admob_app_id));
        // Each instance gets its own empty lists, separate from the shared ones in AdGlobals.
        this.pendingRequests = new ArrayList();
        this.loadedAdList = new ArrayList();
        this.failedAdList = new ArrayList();
        this.clickedAdList = new ArrayList();
        this.impressionList = new ArrayList();
        this.callbackList = new ArrayList();
        this.mediatorList = new ArrayList();
        this.errorList = new ArrayList();
        // The auto-reload flag is copied at construction, so later changes to AdGlobals do not
        // reach this instance.
        this.autoReloadEnabled = AdGlobals.autoReload;
        this.enabled = true;
        this.visible = true;
    }
}
