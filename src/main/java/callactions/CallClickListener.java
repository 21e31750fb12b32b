/*
 * Click handler tied to a target and a phone number. Only kind 1 acts, and every other kind is
 * ignored.
 */
package callactions;

import android.provider.CallLog;
import android.view.View;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.ui.history.CallHistoryActivity;

/** kind 1: deletes the call history of phone and empties the history list. */
public final class CallClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final String phone;

    public CallClickListener(Object target, int kind, String phone) {
        this.target = target;
        this.kind = kind;
        this.phone = phone;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                CallHistoryActivity activity = (CallHistoryActivity) target;
                // Deletes the call log rows whose number column equals phone exactly, so a number
                // stored in another format stays. The adapter is then emptied whole rather than
                // filtered.
                activity.getContentResolver().delete(CallLog.Calls.CONTENT_URI, "number = ?", new String[]{phone});
                activity.adapter.items.clear();
                activity.adapter.notifyDataSetChanged();
                return;
            default:
        }
    }
}
