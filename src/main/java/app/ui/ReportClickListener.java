/*
 * Click handler for ReportUserFragment. Index 0 only dismisses the sheet; any other index
 * dismisses it and then starts a ReportNumberJob in the view model's coroutine scope with the
 * phone number and the selected report type.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels.ReportViewModel;

import m9.ReportNumberJob;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ReportClickListener implements View.OnClickListener {
    public final int index;
    public final ReportUserFragment host;

    public ReportClickListener(ReportUserFragment host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        ReportUserFragment host = this.host;
        switch(index) {
            case 0: {
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.dismiss();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.dismiss();
                ReportViewModel viewModel = host.viewModel;
                // viewModel is null after onDestroyView, and in that case nothing is reported.
                if(viewModel != null) {
                    String phone = host.phone;
                    // The type is sent as the decimal text of selectedType; for example, 2 becomes
                    // "2".
                    String type = String.valueOf(host.selectedType);
                    Intrinsics.checkNotNullParameter(phone, "phone");
                    Intrinsics.checkNotNullParameter(type, "type");
                    // Launching in viewModelScope ties the job to the view model, which is
                    // activity-scoped, so closing the sheet does not cancel it.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new ReportNumberJob(phone, type, viewModel).invoke(continuation));
                }
            }
        }
    }
}
