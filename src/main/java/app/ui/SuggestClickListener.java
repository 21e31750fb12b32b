/*
 * Click handler for SuggestNameDialog that switches on index. Indexes 0 and 1 each select one of
 * two radio options, and 2 dismisses the dialog. Any other index dismisses it and then starts a
 * SuggestNameJob with the dialog's phone and name in the view model's coroutine scope.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels.SuggestViewModel;

import m9.SuggestNameJob;

import suggest.SuggestBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
                Intrinsics.checkNotNullParameter(host, "this$0");
                // Clears the other option before checking this one, so the two buttons never both
                // show as checked; case 1 is the mirror image.
                SuggestBinding suggestBinding = host.binding;
                Intrinsics.checkNotNull(suggestBinding);
                ((MaterialRadioButton) suggestBinding.secondOption).setChecked(false);
                suggestBinding = host.binding;
                Intrinsics.checkNotNull(suggestBinding);
                ((MaterialRadioButton) suggestBinding.firstOption).setChecked(true);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(host, "this$0");
                SuggestBinding suggestBinding = host.binding;
                Intrinsics.checkNotNull(suggestBinding);
                ((MaterialRadioButton) suggestBinding.firstOption).setChecked(false);
                suggestBinding = host.binding;
                Intrinsics.checkNotNull(suggestBinding);
                ((MaterialRadioButton) suggestBinding.secondOption).setChecked(true);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(host, "this$0");
                // Cancel path: closes the dialog without sending anything.
                host.dismiss();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.dismiss();
                SuggestViewModel viewModel = host.viewModel;
                // A null view model skips the suggestion entirely and raises no error.
                if(viewModel != null) {
                    String phone = host.phone;
                    String name = host.name;
                    // These checks throw if the dialog's phone or name is null, before any job
                    // starts.
                    Intrinsics.checkNotNullParameter(phone, "phone");
                    Intrinsics.checkNotNullParameter(name, "name");
                    // The job runs in viewModelScope, so its lifetime follows the view model
                    // rather than the dialog.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new SuggestNameJob(phone, name, viewModel).invoke(continuation));
                }
            }
        }
    }
}
