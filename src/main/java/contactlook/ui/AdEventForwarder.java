/*
 * Forwards ad load results from the ads library to the contact screen. A failed load hides the
 * screen's ad container. A successful load places the activity's adView into that container. Both
 * callbacks read the activity's binding field and throw the Kotlin uninitialized-property
 * exception for "binding" while it is still null, so an ad must not report back before the binding
 * is set. Any kind other than 0 makes both callbacks do nothing.
 */
package contactlook.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.contact_look.ContactLookActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.databinding.ActivityContactLookBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * One ad listener; kind selects the target type (0: the contact screen), and target is cast to it
 * on every callback, so the two must match.
 */
public final class AdEventForwarder extends AdListener {
    public final int kind;
    public final Object target;

    public AdEventForwarder(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override // AdListener
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.kind) {
            case 0:
                ContactLookActivity contactLookActivity = (ContactLookActivity) this.target;
                ActivityContactLookBinding activityContactLookBinding = contactLookActivity.binding;
                // Hiding with GONE rather than INVISIBLE also frees the container's layout space
                // when no ad is available.
                if (activityContactLookBinding != null) {
                    ((FrameLayout) activityContactLookBinding.adView).setVisibility(View.GONE);
                    return;
                } else {
                    // The helper always throws, so the following throw null is never reached and
                    // only ends the branch for the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                return;
        }
    }

    @Override // AdListener
    public final void onAdLoaded() {
        switch (kind) {
            // Kind 0 adds the loaded ad view into the container, taking out the one a previous
            // load added.
            case 0:
                final ContactLookActivity contactLookActivity = (ContactLookActivity) this.target;
                ActivityContactLookBinding activityContactLookBinding = contactLookActivity.binding;
                // Removing first matters because ViewGroup.addView throws IllegalStateException
                // for a child that already has a parent. removeView is a no-op when the ad view is
                // not in this container, so a repeated load stays safe only while no other parent
                // holds the view.
                if (activityContactLookBinding != null) {
                    ((FrameLayout) activityContactLookBinding.adView).removeView(contactLookActivity.adView);
                    ((FrameLayout) activityContactLookBinding.adView).addView(contactLookActivity.adView);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                return;
        }
    }
}
