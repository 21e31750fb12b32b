/*
 * Shows the call-blocking settings screen: three switches backed by string preferences, a
 * myBlockList row that opens the block list, and a setDialer view that asks to become the default
 * dialer. onCreateView inflates the layout and builds both the view binding and a fresh
 * CountryBinding. onViewCreated then loads the switch states from PreferenceStore, gives each view
 * a BlockToggleListener, and hands the result launcher and a state callback to that
 * CountryBinding. onResume asks the CountryBinding again whether the app is the default dialer and
 * feeds the answer to that callback, while onDestroyView drops the binding and the CountryBinding
 * so both exist only while a view does.
 */
package app.contacts.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

import app.callbacks.FragmentCallback;
import app.callbacks.ResultHandler;
import crashlytics.net.CountryBinding;
import app.phonenumber.PreferenceStore;
import androidx.viewbinding.ViewBindings;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.jvm.functions.Function1;
import androidx.activity.result.ActivityResultLauncher;
import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

/**
 * BlockToggleListener reads binding and blockState straight from these fields and prefs through
 * getPrefs().
 */
public final class BlockSettingsFragment extends HiltSingleInjectFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; code that calls checkNotNull on it throws
     * if it runs outside that window, for example a click delivered after the view is gone.
     */
    public BlockBinding binding;
    /**
     * Null before the first view and after onDestroyView, which onResume and the setDialer click
     * both check for before using it.
     */
    public CountryBinding blockState;
    /**
     * Must be assigned before onViewCreated reads it, because getPrefs throws
     * UninitializedPropertyAccessException while it is null.
     */
    public PreferenceStore prefs;
    public final ActivityResultLauncher<Intent> resultLauncher;

    public BlockSettingsFragment() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // Registration happens in the constructor because the Activity Result API requires it
        // before the fragment is created; the launcher only reaches blockState later, in
        // onViewCreated, and results go to ResultHandler.
        this.resultLauncher = registerForActivityResult(contract, new ResultHandler(this, 20));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releasing both lets the old view's objects be collected; the next onCreateView builds
        // new ones.
        this.blockState = null;
        this.binding = null;
    }

    /**
     * On resume, re-checks whether this app is the default dialer and pushes the result through
     * its state callback (slot secondary), which picks up a change made in the system dialog.
     */
    @Override
    public final void onResume() {
        super.onResume();
        CountryBinding countryBinding = this.blockState;
        if (countryBinding != null) {
            boolean isDefault = countryBinding.isDefaultDialer();
            CountryBinding countryBinding2 = this.blockState;
            Function1 callback;
            if (countryBinding2 != null) {
                callback = (Function1) countryBinding2.getSecondary();
            } else {
                callback = null;
            }
            // The state callback is set in onViewCreated, so it must be non-null by the time this runs.
            Intrinsics.checkNotNull(callback);
            callback.invoke(isDefault);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        BlockBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        // Boolean.parseBoolean gives true only for "true" in any letter case and false for
        // anything else, including null; the defaults passed are false, false and true, so the
        // notification switch is the only one that starts on.
        binding1.blockHiddenNumbers.setChecked(Boolean.parseBoolean(getPrefs().get("blockHiddenNumbers", "false")));
        BlockBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.blockNotSaveContacts.setChecked(Boolean.parseBoolean(getPrefs().get("blockNotSaveContacts", "false")));
        BlockBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.blockCallsNotification.setChecked(Boolean.parseBoolean(getPrefs().get("blockCallsNotification", "true")));
        BlockBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        // Indexes 0 to 4 pick the branch in BlockToggleListener.onClick, and 4 falls into its
        // default branch. setChecked above does not fire these click listeners, so loading the
        // stored values never writes them back. A SwitchMaterial flips its checked state before
        // calling its click listener, so the listener saves the new value.
        binding4.blockHiddenNumbers.setOnClickListener(new BlockToggleListener(this, 0));
        BlockBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        binding5.blockNotSaveContacts.setOnClickListener(new BlockToggleListener(this, 1));
        BlockBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        binding6.blockCallsNotification.setOnClickListener(new BlockToggleListener(this, 2));
        BlockBinding binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        binding7.myBlockList.setOnClickListener(new BlockToggleListener(this, 3));
        BlockBinding binding8 = this.binding;
        Intrinsics.checkNotNull(binding8);
        binding8.setDialer.setOnClickListener(new BlockToggleListener(this, 4));
        // blockState is created in onCreateView, so these hooks are only wired when the view was inflated by
        // this fragment.
        CountryBinding countryBinding = this.blockState;
        if (countryBinding != null) {
            countryBinding.setTertiary(this.resultLauncher);
        }
        if (countryBinding != null) {
            countryBinding.setSecondary(new FragmentCallback(this, 8));
        }
    }

    public final PreferenceStore getPrefs() {
        PreferenceStore preferenceStore = this.prefs;
        if (preferenceStore != null) {
            return preferenceStore;
        }
        // This call always throws; the throw null after it is never reached and only gives the
        // method an end without a return value.
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With a null root, the layout_ attributes on the layout's root element are not applied
        // when it is inflated.
        View inflate = inflater.inflate(R.layout.block, null, false);
        // i always holds the id of the view just looked up, so a failed lookup is named in the
        // exception; for example, if setDialer is absent, i is R.id.setDialer and the message ends
        // with its resource name.
        int i = R.id.blockCallsNotification;
        SwitchMaterial blockCallsNotification = (SwitchMaterial) ViewBindings.findChildViewById(inflate, R.id.blockCallsNotification);
        if (blockCallsNotification != null) {
            i = R.id.blockHiddenNumbers;
            SwitchMaterial blockHiddenNumbers = (SwitchMaterial) ViewBindings.findChildViewById(inflate, R.id.blockHiddenNumbers);
            if (blockHiddenNumbers != null) {
                i = R.id.blockNotSaveContacts;
                SwitchMaterial blockNotSaveContacts = (SwitchMaterial) ViewBindings.findChildViewById(inflate, R.id.blockNotSaveContacts);
                if (blockNotSaveContacts != null) {
                    i = R.id.dialerInfo;
                    LinearLayout dialerInfo = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.dialerInfo);
                    if (dialerInfo != null) {
                        i = R.id.myBlockList;
                        LinearLayout myBlockList = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.myBlockList);
                        if (myBlockList != null) {
                            i = R.id.setDialer;
                            TextView setDialer = (TextView) ViewBindings.findChildViewById(inflate, R.id.setDialer);
                            if (setDialer != null) {
                                this.binding = new BlockBinding((NestedScrollView) inflate, blockCallsNotification, blockHiddenNumbers, blockNotSaveContacts, dialerInfo, myBlockList, setDialer);
                                // blockState is recreated with every view, which is why onViewCreated
                                // re-attaches the launcher and callback.
                                this.blockState = new CountryBinding(requireContext());
                                BlockBinding created = this.binding;
                                Intrinsics.checkNotNull(created);
                                NestedScrollView nestedScrollView = created.root;
                                Intrinsics.checkNotNullExpressionValue(nestedScrollView, "getRoot(...)");
                                return nestedScrollView;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null; binding and blockState stay
        // unset in that case.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
