/*
 * A bottom sheet that holds a name typed for a phone number and sends its four buttons to
 * SuggestClickListener with kinds 0 to 3. onCreateView inflates the binding and gets the view
 * model, and onViewCreated then wires the listeners, which receive the dialog itself. The name
 * field updates name on every edit. onDestroyView clears binding and viewModel, so listeners must
 * not touch them once the view is gone.
 */
package app.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels.SuggestViewModel;

import suggest.SuggestBinding;

/**
 * Bottom sheet where the user suggests a name for the number in phone; the view model is the host
 * activity's, so the contact screen sees the result.
 */
public final class SuggestNameDialog extends HiltBottomSheetBase {
    public SuggestBinding binding;
    public SuggestViewModel viewModel;
    /**
     * Nothing in this class assigns phone, so it stays empty unless it is set from outside.
     */
    public String phone = "";
    /**
     * Each edit stores the input trimmed, so typing "  Ann " leaves "Ann" and a blank input leaves
     * an empty string.
     */
    public String name = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SuggestBinding.inflate(inflater, container, false);
        // The provider is scoped to requireActivity(), not this fragment, so this is the host
        // activity's instance. requireActivity throws if the dialog is not attached.
        viewModel = new ViewModelProvider(requireActivity()).get(SuggestViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.firstOption.setOnClickListener(new SuggestClickListener(this, 0));
        binding.secondOption.setOnClickListener(new SuggestClickListener(this, 1));
        binding.cancel.setOnClickListener(new SuggestClickListener(this, 2));
        binding.submit.setOnClickListener(new SuggestClickListener(this, 3));
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                name = s.toString().trim();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping both after the view is destroyed means the dialog holds no views it no longer
        // shows. onCreateView builds them again.
        binding = null;
        viewModel = null;
    }
}
