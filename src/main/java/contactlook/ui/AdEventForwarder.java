package contactlook.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.zn;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.contact_look.ContactLookActivity;

import adbridge.AdCallbackBridge;
import adevents.AdLoadCallback;
import adrelay.AdCallbackRelay;
import checks.NullChecks;
import p3.AdListener;

/**
 * One ad listener shared by three targets; kind selects the target type, and target is cast to it
 * on every callback, so the two must match.
 */
public final class AdEventForwarder extends AdListener {
    public final int kind;
    public final Object target;

    public AdEventForwarder(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override // p3.AdListener
    public final void a() {
        // Closed, opened and clicked events are forwarded only for kinds 1 and 2; kind 0 ignores
        // them.
        switch (this.kind) {
            case 1:
                ((AdCallbackBridge) this.target).listener.onAdClosed();
                return;
            case 2:
                ((AdCallbackRelay) this.target).listener.onAdClosed();
                return;
            default:
                return;
        }
    }

    @Override // p3.AdListener
    public final void b(p3.j_2 error) {
        switch (this.kind) {
            // Kind 0 hides the activity's ad container on load failure so no empty space remains.
            case 0:
                ContactLookActivity contactLookActivity = (ContactLookActivity) this.target;
                zn activityContactLookBinding = contactLookActivity.binding;
                if (activityContactLookBinding != null) {
                    ((FrameLayout) activityContactLookBinding.b).setVisibility(View.GONE);
                    return;
                } else {
                    // Throws if the binding was never set.
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            case 1:
            default:
                return;
            // Kind 2 forwards the failure's code and text; kind 1 drops failures.
            case 2:
                ((AdCallbackRelay) this.target).listener.onAdFailedToLoad(error.b, error.toString());
                return;
        }
    }

    @Override // p3.AdListener
    public final void d() {
        switch (kind) {
            // Kind 0 adds the loaded ad view into the container; this is not guarded against a
            // view that already has a parent.
            case 0:
                final ContactLookActivity contactLookActivity = (ContactLookActivity) this.target;
                zn activityContactLookBinding = contactLookActivity.binding;
                if (activityContactLookBinding != null) {
                    ((FrameLayout) activityContactLookBinding.b).addView(contactLookActivity.adView);
                    return;
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            case 1:
                // The primary listener is notified first, then the optional load callback when
                // present.
                AdCallbackBridge bridge = (AdCallbackBridge) this.target;
                bridge.listener.onAdLoaded();
                AdLoadCallback loadCallback = bridge.loadCallback;
                if (loadCallback != null) {
                    loadCallback.onAdLoaded();
                    return;
                }
                return;
            // Every kind other than 0 and 1 is treated as a relay.
            default:
                AdCallbackRelay relay = (AdCallbackRelay) this.target;
                relay.listener.onAdLoaded();
                AdLoadCallback loadCallback2 = relay.loadCallback;
                if (loadCallback2 != null) {
                    loadCallback2.onAdLoaded();
                    return;
                }
                return;
        }
    }

    @Override // p3.AdListener
    public final void e() {
        switch (this.kind) {
            case 1:
                ((AdCallbackBridge) this.target).listener.onAdOpened();
                return;
            case 2:
                ((AdCallbackRelay) this.target).listener.onAdOpened();
                return;
            default:
                return;
        }
    }

    @Override // p3.AdListener
    public final void onAdClicked() {
        switch (this.kind) {
            case 1:
                ((AdCallbackBridge) this.target).listener.onAdClicked();
                return;
            case 2:
                ((AdCallbackRelay) this.target).listener.onAdClicked();
                return;
            default:
                return;
        }
    }
}
