/*
 * Click handler for the two theme radio buttons in ThemeFragment. It stores the chosen nightMode
 * value, dismisses the dialog, starts StartActivity and finishes the current activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.phonenumber.PreferenceStore;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.StartActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NightModeClickListener implements View.OnClickListener {
    /**
     * A choice of 0 stores "false" and any other value stores "true". ThemeFragment passes 0 for
     * its third binding view and 1 for its fourth.
     */
    public final int choice;
    public final ThemeFragment host;

    public NightModeClickListener(ThemeFragment host, int choice) {
        this.choice = choice;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int choice = this.choice;
        ThemeFragment host = this.host;
        switch(choice) {
            case 0: {
                Intrinsics.checkNotNullParameter(host, "this$0");
                PreferenceStore prefs = host.prefs;
                // prefs is filled during attach by HiltDialogBase. If it is still null,
                // throwUninitializedPropertyAccessException throws, so the throw null after it is
                // never reached.
                if(prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                prefs.put("nightMode", "false");
                host.dismiss();
                host.startActivity(new Intent(host.requireContext(), StartActivity.class));
                host.requireActivity().finish();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(host, "this$0");
                PreferenceStore prefs = host.prefs;
                if(prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }

                prefs.put("nightMode", "true");
                host.dismiss();
                host.startActivity(new Intent(host.requireContext(), StartActivity.class));
                host.requireActivity().finish();
            }
        }
    }
}
