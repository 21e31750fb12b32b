package app.di;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.app.CallerID;

import kotlin.jvm.internal.Intrinsics;

public final class AdsInitializationListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus it) {
        int flags = CallerID.UNSET_FLAG;
        // Only a null status is rejected; nothing else happens when initialization completes.
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
