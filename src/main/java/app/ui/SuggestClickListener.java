package app.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels.SuggestViewModel;

import m9.SuggestNameJob;

import suggest.SuggestBinding;

import util.NullChecks;

/**
 * Indexes 0 and 1 switch between the two radio options; 2 dismisses; any other index dismisses and
 * submits.
 */
public final class SuggestClickListener implements View.OnClickListener {
    public final int index;
    public final SuggestNameDialog host;

    public SuggestClickListener(SuggestNameDialog host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        SuggestNameDialog host = this.host;
        switch(index) {
            case 0: {
                int code = SuggestNameDialog.DEFAULT_CODE;
                NullChecks.checkParameter("this$0", host);
                SuggestBinding suggestBinding = host.binding;
                NullChecks.checkNotNull(suggestBinding);
                ((MaterialRadioButton) suggestBinding.secondOption).setChecked(false);
                suggestBinding = host.binding;
                NullChecks.checkNotNull(suggestBinding);
                ((MaterialRadioButton) suggestBinding.firstOption).setChecked(true);
                return;
            }
            case 1: {
                int code = SuggestNameDialog.DEFAULT_CODE;
                NullChecks.checkParameter("this$0", host);
                SuggestBinding suggestBinding = host.binding;
                NullChecks.checkNotNull(suggestBinding);
                ((MaterialRadioButton) suggestBinding.firstOption).setChecked(false);
                suggestBinding = host.binding;
                NullChecks.checkNotNull(suggestBinding);
                ((MaterialRadioButton) suggestBinding.secondOption).setChecked(true);
                return;
            }
            case 2: {
                int code = SuggestNameDialog.DEFAULT_CODE;
                NullChecks.checkParameter("this$0", host);
                // Closing alone, with no suggestion sent.
                host.b0();
                return;
            }
            default: {
                int code = SuggestNameDialog.DEFAULT_CODE;
                NullChecks.checkParameter("this$0", host);
                host.b0();
                SuggestViewModel viewModel = host.viewModel;
                // After the view is destroyed the view model may be null, in which case the
                // suggestion is dropped.
                if(viewModel != null) {
                    String phone = host.phone;
                    String name = host.name;
                    NullChecks.checkParameter("phone", phone);
                    NullChecks.checkParameter("name", name);
                    // The job runs in the view model's scope, so dismissing the dialog does not
                    // cancel it.
                    NullChecks.launch(ViewModelKt.getViewModelScope(viewModel), null, new SuggestNameJob(viewModel, phone, name, null), 3);
                }
            }
        }
    }
}
