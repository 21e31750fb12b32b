/*
 * Handles a click by doing one screen action chosen by actionType: closing a privacy dialog and
 * opening the country screen, or going back from the block list, call history or chat screen.
 */
package app.ui.actions;

import app.ui.PrivacyDialogFragment;

import android.content.Intent;
import android.view.View;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.UserCountryActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.blocking.BlockListActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.ui.history.CallHistoryActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.ui.messaging.ChatActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * actionType chooses the case, and target must be the type that case casts to, or a
 * ClassCastException is thrown. Any value outside 5 to 7 goes to the ChatActivity case.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int actionType;

    public final Object target;

    /**
     * Takes the target first and the type second, the reverse of the field order.
     */
    public ActionClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        Object target = this.target;
        switch (actionType) {
            case 5:
                PrivacyDialogFragment dialogFragment = (PrivacyDialogFragment) target;
                // Throws with the name this$0 if target is null, before any screen is touched.
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                // requireContext throws IllegalStateException if the fragment has no context at
                // this point.
                dialogFragment.startActivity(new Intent(dialogFragment.requireContext(), UserCountryActivity.class));
                return;
            case 6:
                BlockListActivity blockListActivity = (BlockListActivity) target;
                Intrinsics.checkNotNullParameter(blockListActivity, "this$0");
                // Goes through the dispatcher, so registered back callbacks get the press before
                // default handling; the other back cases call onBackPressed directly.
                blockListActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 7:
                CallHistoryActivity historyActivity = (CallHistoryActivity) target;
                Intrinsics.checkNotNullParameter(historyActivity, "this$0");
                historyActivity.onBackPressed();
                return;
            default:
                ChatActivity chatActivity = (ChatActivity) target;
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                chatActivity.onBackPressed();
                return;
        }
    }
}
