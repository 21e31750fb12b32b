/*
 * Bottom sheet that lets the user pick a light or dark theme with two radio buttons. The
 * preference store arrives through HiltDialogBase during attach. onViewCreated reads the stored
 * nightMode value, checks the matching button and attaches NightModeClickListener with choice 0 or
 * 1, which saves the new value and relaunches StartActivity.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.phonenumber.PreferenceStore;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

import layouts.LayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class ThemeFragment extends HiltDialogBase {
    public LayoutBinding binding;
    /**
     * Filled by HiltDialogBase.injectIfNeeded on attach; read in onViewCreated and by
     * NightModeClickListener.
     */
    public PreferenceStore prefs;
    public boolean nightModeEnabled;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        PreferenceStore prefs = this.prefs;
        if(prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }

        // parseBoolean yields true only for "true" in any letter case; with "false" passed as the
        // default, any other text also reads as false.
        this.nightModeEnabled = Boolean.parseBoolean(prefs.get("nightMode", "false"));
        LayoutBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((MaterialRadioButton) binding.third).setChecked(!this.nightModeEnabled);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((MaterialRadioButton) binding.fourth).setChecked(this.nightModeEnabled);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((MaterialRadioButton) binding.third).setOnClickListener(new NightModeClickListener(this, 0));
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((MaterialRadioButton) binding.fourth).setOnClickListener(new NightModeClickListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.change_theme, group, false);
        // missingId follows the lookup order brightMode, darkMode, title, so the error reports the
        // first one absent from change_theme.
        int missingId = R.id.brightMode;
        MaterialRadioButton brightMode = (MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.brightMode);
        if(brightMode != null) {
            missingId = R.id.darkMode;
            MaterialRadioButton darkMode = (MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.darkMode);
            if(darkMode != null) {
                missingId = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if(title != null) {
                    LinearLayout root;
                    // The root is the inflated view itself, cast to LinearLayout; the binding
                    // keeps it alongside the three child views.
                    this.binding = new LayoutBinding(root = (LinearLayout) view, brightMode, darkMode, title);
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
