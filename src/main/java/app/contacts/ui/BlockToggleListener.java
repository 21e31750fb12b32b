/*
 * Handles clicks on the block settings screen, where the caseIndex fixed at construction picks one
 * of five actions on the owning BlockSettingsFragment. Indexes 0 to 2 write the matching switch's
 * checked state to PreferenceStore under the key onViewCreated reads it from. Index 3 opens
 * BlockListActivity, and any other value calls requestDefaultDialer on the fragment's
 * CountryBinding.
 */
package app.contacts.ui;

import android.content.Intent;
import android.view.View;


import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.blocking.BlockListActivity;

import crashlytics.net.CountryBinding;
import app.phonenumber.PreferenceStore;

public final class BlockToggleListener implements View.OnClickListener {
    // Selects which view of the block settings screen this listener serves.
    public final int caseIndex;
    public final BlockSettingsFragment fragment;

    public BlockToggleListener(BlockSettingsFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        BlockSettingsFragment fragment = this.fragment;
        switch (caseIndex) {
            case 0:
                // Throws if the listener was built with a null fragment; every branch repeats this
                // check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                PreferenceStore prefs = fragment.getPrefs();
                BlockBinding binding = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                // Stored as "true" or "false", the form Boolean.parseBoolean reads back in
                // onViewCreated.
                prefs.put("blockHiddenNumbers", String.valueOf(binding.blockHiddenNumbers.isChecked()));
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                PreferenceStore prefs2 = fragment.getPrefs();
                BlockBinding binding2 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                prefs2.put("blockNotSaveContacts", String.valueOf(binding2.blockNotSaveContacts.isChecked()));
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                PreferenceStore prefs3 = fragment.getPrefs();
                BlockBinding binding3 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                prefs3.put("blockCallsNotification", String.valueOf(binding3.blockCallsNotification.isChecked()));
                return;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireContext throws if the fragment is no longer attached to a context.
                fragment.startActivity(new Intent(fragment.requireContext(), BlockListActivity.class));
                return;
            // Index 4 and any unmatched value land here; nothing happens while blockState is null,
            // such as before onCreateView or after onDestroyView.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                CountryBinding countryBinding = fragment.blockState;
                if (countryBinding != null) {
                    countryBinding.requestDefaultDialer();
                    return;
                }
                return;
        }
    }
}
