/*
 * Bottom sheet for reporting a phone number: a chip group picks the report type, and the submit
 * button hands phone and selectedType to ReportClickListener, which launches the report through
 * ReportViewModel. onCreateView looks up every required view, builds the binding and gets the view
 * model from the activity. onViewCreated attaches the title, chip group and submit listeners, and
 * onDestroyView drops the view model and binding.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import callbacks.IndexedCallback;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels.ReportViewModel;

import forms.FormBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class ReportUserFragment extends BottomSheetDialogFragment {
    public FormBinding binding;
    public ReportViewModel viewModel;
    /**
     * Starts empty; ReportClickListener sends whatever value it holds at submit time.
     */
    public String phone = "";
    /**
     * Defaults to 0 until something assigns it, and is submitted as its decimal string.
     */
    public int selectedType;

    @Override
    public final void onDestroyView() {
        // ReportClickListener checks viewModel for null, so after this point it reports nothing.
        super.onDestroyView();
        this.viewModel = null;
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FormBinding formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        ((TextView) formBinding.title).setOnClickListener(new ReportClickListener(this, 0));
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        ((ChipGroup) formBinding.chipGroup).setOnCheckedStateChangeListener(new IndexedCallback(this, 18));
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        ((MaterialButton) formBinding.submit).setOnClickListener(new ReportClickListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.report_user, container, false);
        // missingId always holds the id looked up last, so the thrown error names the first view
        // absent from report_user. The lookups run chipGroup, fraud, political, robocalls, sales,
        // submit, surveys, title.
        int missingId = R.id.chipGroup;
        ChipGroup chipGroup = (ChipGroup)ViewBindings.findChildViewById(view, missingId);
        if(chipGroup != null) {
            missingId = R.id.fraud;
            Chip fraud = (Chip)ViewBindings.findChildViewById(view, missingId);
            if(fraud != null) {
                missingId = R.id.political;
                Chip political = (Chip)ViewBindings.findChildViewById(view, missingId);
                if(political != null) {
                    missingId = R.id.robocalls;
                    Chip robocalls = (Chip)ViewBindings.findChildViewById(view, missingId);
                    if(robocalls != null) {
                        missingId = R.id.sales;
                        Chip sales = (Chip)ViewBindings.findChildViewById(view, missingId);
                        if(sales != null) {
                            missingId = R.id.submit;
                            MaterialButton submit = (MaterialButton)ViewBindings.findChildViewById(view, missingId);
                            if(submit != null) {
                                missingId = R.id.surveys;
                                Chip surveys = (Chip)ViewBindings.findChildViewById(view, missingId);
                                if(surveys != null) {
                                    missingId = R.id.title;
                                    TextView title = (TextView)ViewBindings.findChildViewById(view, missingId);
                                    if(title != null) {
                                        FormBinding created = new FormBinding(((LinearLayout)view), chipGroup, fraud, political, robocalls, sales, submit, surveys, title);
                                        this.binding = created;
                                        // Scoped to the activity rather than the fragment, so the
                                        // same ReportViewModel instance is shared with the
                                        // activity and outlives this sheet.
                                        this.viewModel = new ViewModelProvider(this.requireActivity()).get(ReportViewModel.class);
                                        created = this.binding;
                                        Intrinsics.checkNotNull(created);
                                        // The root must be a LinearLayout.
                                        LinearLayout root = (LinearLayout) created.root;
                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup fails; for example, a missing surveys chip gives "Missing
        // required view with ID: " followed by that chip's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
