package app.contacts.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.l4_2;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

import app.callbacks.FragmentCallback;
import app.callbacks.ResultHandler;
import app.dialer.CountryBinding;
import app.phonenumber.PreferenceStore;
import r4.a_2;
import c.c_2;
import wa.l_2;
import androidx.activity.result.f_2;

/**
 * Settings screen for call blocking: three switches backed by PreferenceStore strings, a link to
 * the block list and a default-dialer prompt.
 */
public final class BlockSettingsFragment extends BaseSettingsFragment {
    public static final int NO_CODE = 0;
    public l4_2 binding;
    public CountryBinding blockState;
    public PreferenceStore prefs;
    /**
     * Registered in the constructor because result launchers must be created before the fragment
     * is started.
     */
    public final f_2 resultLauncher;

    public BlockSettingsFragment() {
        c_2 contract = new c_2();
        this.resultLauncher = N(new ResultHandler(this, 20), contract);
    }

    /**
     * View teardown: drops the binding and blockState so they are not held past the view's
     * lifetime; listeners read them later only through null-checked paths or after a new view.
     */
    @Override
    public final void A() {
        a0 = true;
        this.blockState = null;
        this.binding = null;
    }

    /**
     * On resume, re-checks whether this app is the default dialer and pushes the result through
     * onStateChanged, which picks up a change made in the system dialog.
     */
    @Override
    public final void G() {
        a0 = true;
        CountryBinding countryBinding = this.blockState;
        if (countryBinding != null) {
            boolean isDefault = countryBinding.isDefaultDialer();
            CountryBinding countryBinding2 = this.blockState;
            l_2 callback;
            if (countryBinding2 != null) {
                callback = (l_2) countryBinding2.onStateChanged;
            } else {
                callback = null;
            }
            // onStateChanged is set in K, so it must be non-null by the time this runs.
            va.a_2.p(callback);
            callback.invoke(isDefault);
        }
    }

    /**
     * Switches are loaded from preferences before their listeners are attached, so restoring state
     * does not write back.
     */
    @Override
    public final void K(View view) {
        va.a_2.s("view", view);
        l4_2 binding1 = this.binding;
        va.a_2.p(binding1);
        ((SwitchMaterial) binding1.B).setChecked(Boolean.parseBoolean(getPrefs().get("blockHiddenNumbers", "false")));
        l4_2 binding2 = this.binding;
        va.a_2.p(binding2);
        ((SwitchMaterial) binding2.C).setChecked(Boolean.parseBoolean(getPrefs().get("blockNotSaveContacts", "false")));
        l4_2 binding3 = this.binding;
        va.a_2.p(binding3);
        ((SwitchMaterial) binding3.z).setChecked(Boolean.parseBoolean(getPrefs().get("blockCallsNotification", "true")));
        l4_2 binding4 = this.binding;
        va.a_2.p(binding4);
        ((SwitchMaterial) binding4.B).setOnClickListener(new BlockToggleListener(this, 0));
        l4_2 binding5 = this.binding;
        va.a_2.p(binding5);
        ((SwitchMaterial) binding5.C).setOnClickListener(new BlockToggleListener(this, 1));
        l4_2 binding6 = this.binding;
        va.a_2.p(binding6);
        ((SwitchMaterial) binding6.z).setOnClickListener(new BlockToggleListener(this, 2));
        l4_2 binding7 = this.binding;
        va.a_2.p(binding7);
        ((LinearLayout) binding7.E).setOnClickListener(new BlockToggleListener(this, 3));
        l4_2 binding8 = this.binding;
        va.a_2.p(binding8);
        ((TextView) binding8.A).setOnClickListener(new BlockToggleListener(this, 4));
        // blockState is created in y, so these hooks are only wired when the view was inflated by
        // this fragment.
        CountryBinding countryBinding = this.blockState;
        if (countryBinding != null) {
            countryBinding.launcher = this.resultLauncher;
        }
        if (countryBinding != null) {
            countryBinding.onStateChanged = new FragmentCallback(this, 8);
        }
    }

    /**
     * Throws if prefs was never injected instead of returning null.
     */
    public final PreferenceStore getPrefs() {
        PreferenceStore preferenceStore = this.prefs;
        if (preferenceStore != null) {
            return preferenceStore;
        }
        va.a_2.X("prefs");
        throw null;
    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        va.a_2.s("inflater", inflater);
        // Each required child is looked up in turn; i keeps the id of the one being checked so a
        // missing view is named in the exception.
        View inflate = inflater.inflate(R.layout.block, null, false);
        int i = R.id.blockCallsNotification;
        SwitchMaterial switchMaterial = (SwitchMaterial) a_2.k(inflate, R.id.blockCallsNotification);
        if (switchMaterial != null) {
            i = R.id.blockHiddenNumbers;
            SwitchMaterial switchMaterial2 = (SwitchMaterial) a_2.k(inflate, R.id.blockHiddenNumbers);
            if (switchMaterial2 != null) {
                i = R.id.blockNotSaveContacts;
                SwitchMaterial switchMaterial3 = (SwitchMaterial) a_2.k(inflate, R.id.blockNotSaveContacts);
                if (switchMaterial3 != null) {
                    i = R.id.dialerInfo;
                    LinearLayout linearLayout = (LinearLayout) a_2.k(inflate, R.id.dialerInfo);
                    if (linearLayout != null) {
                        i = R.id.myBlockList;
                        LinearLayout linearLayout2 = (LinearLayout) a_2.k(inflate, R.id.myBlockList);
                        if (linearLayout2 != null) {
                            i = R.id.setDialer;
                            TextView textView = (TextView) a_2.k(inflate, R.id.setDialer);
                            if (textView != null) {
                                this.binding = new l4_2((NestedScrollView) inflate, switchMaterial, switchMaterial2, switchMaterial3, linearLayout, linearLayout2, textView);
                                // blockState is recreated with every view, which is why K
                                // re-attaches the launcher and callback.
                                this.blockState = new CountryBinding(P());
                                l4_2 created = this.binding;
                                va.a_2.p(created);
                                NestedScrollView nestedScrollView = (NestedScrollView) created.y;
                                va.a_2.r("getRoot(...)", nestedScrollView);
                                return nestedScrollView;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
