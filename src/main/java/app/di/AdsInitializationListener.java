package app.di;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.app.CallerID;

import checks.NullChecks;

public final class AdsInitializationListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus it) {
        int flags = CallerID.UNSET_FLAG;
        // Only a null status is rejected; nothing else happens when initialization completes.
        NullChecks.checkParameterIsNotNull("it", it);
    }
}
