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

import androidx.appcompat.widget.a3_2;
import androidx.appcompat.widget.l4_2;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.datastore.ClickAction;
import app.phonenumber.CountryManager;

import checks.NullChecks;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.divider.MaterialDivider;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

import coroutines.TaskDispatchers;

import functions.OneArgFunction;

import sheet.SheetDialog;

import views.ViewFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-sheet country picker. binding and adapter are only non-null between onCreateView and
 * onDestroyView.
 */
public final class CountryPickerFragment extends InjectableFragment {
    public l4_2 binding;
    public ContactsAdapter adapter;
    public CountryManager preferences;
    public OneArgFunction selectionListener;
    public List countries = new ArrayList();
    public final ArrayList filteredCountries = new ArrayList();

    @Override
    public final void onDestroyView() {
        // The lists are emptied with the view; onViewCreated starts a new load next time.
        this.filteredCountries.clear();
        this.countries.clear();
        l4_2 binding1 = this.binding;
        NullChecks.checkNotNull(binding1);
        ((RecyclerView) binding1.D).setAdapter(null);
        this.adapter = null;
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view) {
        NullChecks.checkNotNullParameter("view", view);
        Dialog dialog = currentDialog;
        SheetDialog sheetDialog = dialog instanceof SheetDialog ? (SheetDialog) dialog : null;
        // Sheet behavior is only configured when hosted in a SheetDialog that has one.
        if (sheetDialog != null) {
            BottomSheetBehavior behavior = sheetDialog.getSheetBehavior();
            if (behavior != null) {
                behavior.I(40);
                behavior.J = true;
                behavior.J(false);
                behavior.M(3);
            }
        }
        this.adapter = new ContactsAdapter();
        l4_2 binding1 = this.binding;
        NullChecks.checkNotNull(binding1);
        ((RecyclerView) binding1.D).setItemAnimator(null);
        l4_2 binding2 = this.binding;
        NullChecks.checkNotNull(binding2);
        ((RecyclerView) binding2.D).setAdapter(this.adapter);
        // Countries load on a background dispatcher in the fragment's lifecycle scope, so the job
        // is cancelled when the fragment is destroyed.
        NullChecks.launch(LifecycleOwnerKt.getLifecycleScope(this), TaskDispatchers.background, new CountryLoader(this, null), 2);
        l4_2 binding3 = this.binding;
        NullChecks.checkNotNull(binding3);
        EditText editText = (EditText) binding3.E;
        NullChecks.checkNotNullExpressionValue("searchCountry", editText);
        editText.addTextChangedListener(new a3_2(this, 2));
        ContactsAdapter contactsAdapter = this.adapter;
        if (contactsAdapter != null) {
            contactsAdapter.onItemClick = new ClickAction(this, 5);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate;
        NullChecks.checkNotNullParameter("inflater", layoutInflater);
        // attachToRoot is false: the caller adds the returned view, and the parent only supplies
        // layout params.
        inflate = layoutInflater.inflate(R.layout.ccp, viewGroup, false);
        // missingId holds the ID being looked up, so the exception names the first missing view.
        int missingId = R.id.appTitle;
        TextView textView = (TextView) ViewFinder.findView(inflate, R.id.appTitle);
        if (textView != null) {
            MaterialDivider materialDivider = (MaterialDivider) ViewFinder.findView(inflate, R.id.divider);
            if (materialDivider != null) {
                missingId = R.id.dragHandler;
                BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) ViewFinder.findView(inflate, R.id.dragHandler);
                if (bottomSheetDragHandleView != null) {
                    missingId = R.id.header;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(inflate, R.id.header);
                    if (linearLayout != null) {
                        missingId = R.id.rv;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(inflate, R.id.rv);
                        if (recyclerView != null) {
                            missingId = R.id.searchCountry;
                            EditText editText = (EditText) ViewFinder.findView(inflate, R.id.searchCountry);
                            if (editText != null) {
                                // The binding is only built once all six views are found.
                                this.binding = new l4_2((RelativeLayout) inflate, textView, materialDivider, bottomSheetDragHandleView, linearLayout, recyclerView, editText);
                                RelativeLayout layout = (RelativeLayout) this.binding.y;
                                NullChecks.checkNotNullExpressionValue("getRoot(...)", layout);
                                return layout;
                            }
                        }
                    }
                }
            } else {
                missingId = R.id.divider;
            }
        }
        // Fails fast on a layout without a required view, naming its resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
