/*
 * A bottom-sheet country picker. onCreateView inflates the layout and builds the binding, throwing
 * if any required child view is missing. onViewCreated then expands the sheet, attaches a new
 * adapter, starts country loading on the IO dispatcher, and wires the search field and item
 * clicks. onDestroyView clears both lists and releases the adapter and binding. onViewCreated and
 * onDestroyView assert that the binding is non-null, so they only work after onCreateView has set
 * it.
 */
package app.country;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import adapters.ContactsAdapter;

import androidx.appcompat.widget.SearchTextWatcher;
import androidx.appcompat.widget.CountryPickerBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import app.datastore.ClickAction;
import app.phonenumber.CountryManager;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.divider.MaterialDivider;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;

public final class CountryPickerFragment extends InjectableFragment {
    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    public CountryPickerBinding binding;
    public ContactsAdapter adapter;
    public CountryManager countryManager;
    public Function1 selectionListener;
    /**
     * Replaced or filled by loading code and handed to the adapter by CountryListUpdater.
     */
    public List countries = new ArrayList();
    public final ArrayList filteredCountries = new ArrayList();

    @Override
    public final void onDestroyView() {
        this.filteredCountries.clear();
        this.countries.clear();
        CountryPickerBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        ((RecyclerView) binding1.rv).setAdapter(null);
        this.adapter = null;
        this.binding = null;
        // The superclass call comes last, after this fragment's own references are released.
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Dialog dialog = getDialog();
        // A dialog of any other type, or no dialog at all, skips the sheet configuration.
        BottomSheetDialog sheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        if (sheetDialog != null) {
            BottomSheetBehavior behavior = sheetDialog.getBehavior();
            if (behavior != null) {
                // The peek height is in pixels. With collapse skipped, hiding disabled and the
                // state expanded, the sheet opens fully and cannot be swiped away.
                behavior.setPeekHeight(40);
                behavior.setSkipCollapsed(true);
                behavior.setHideable(false);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
        this.adapter = new ContactsAdapter();
        CountryPickerBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        ((RecyclerView) binding1.rv).setItemAnimator(null);
        CountryPickerBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((RecyclerView) binding2.rv).setAdapter(this.adapter);
        // The lifecycle scope cancels this job when the fragment's lifecycle is destroyed, and
        // loading runs off the main thread.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new CountryLoader(this).load(continuation));
        CountryPickerBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        EditText editText = (EditText) binding3.searchCountry;
        Intrinsics.checkNotNullExpressionValue(editText, "searchCountry");
        editText.addTextChangedListener(new SearchTextWatcher(this, 2));
        ContactsAdapter contactsAdapter = this.adapter;
        if (contactsAdapter != null) {
            contactsAdapter.onItemClick = new ClickAction(this, 5);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        inflate = layoutInflater.inflate(R.layout.ccp, viewGroup, false);
        // missingId tracks which view lookup failed and goes into the exception message. For
        // example, if rv is absent, missingId holds R.id.rv when control reaches the throw.
        int missingId = R.id.appTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.appTitle);
        if (textView != null) {
            MaterialDivider materialDivider = (MaterialDivider) ViewBindings.findChildViewById(inflate, R.id.divider);
            if (materialDivider != null) {
                missingId = R.id.dragHandler;
                BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) ViewBindings.findChildViewById(inflate, R.id.dragHandler);
                if (bottomSheetDragHandleView != null) {
                    missingId = R.id.header;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.header);
                    if (linearLayout != null) {
                        missingId = R.id.rv;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv);
                        if (recyclerView != null) {
                            missingId = R.id.searchCountry;
                            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.searchCountry);
                            if (editText != null) {
                                // The arguments follow the binding's constructor order: root,
                                // title, divider, drag handle, header, list, search field.
                                this.binding = new CountryPickerBinding((RelativeLayout) inflate, textView, materialDivider, bottomSheetDragHandleView, linearLayout, recyclerView, editText);
                                RelativeLayout layout = (RelativeLayout) this.binding.root;
                                Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                                return layout;
                            }
                        }
                    }
                }
            } else {
                // The divider check has no assignment before it, so its id is set only here, on
                // failure.
                missingId = R.id.divider;
            }
        }
        // Every failed lookup falls through to here, and the message carries the full resource
        // name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
