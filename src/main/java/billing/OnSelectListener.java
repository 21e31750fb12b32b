package billing;

import android.view.View;

import bindings.ActivitySubscriptionBinding;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.ui.subscription.SubscriptionActivity;

/**
 * Plan choice on the subscription screen; kind 0 picks monthly, 1 yearly. The chosen plan's
 * layout is marked selected and the other one cleared.
 */
public final class OnSelectListener implements View.OnClickListener {
    public final int kind;
    public final SubscriptionActivity activity;
    public final ActivitySubscriptionBinding binding;

    public OnSelectListener(SubscriptionActivity activity, ActivitySubscriptionBinding binding, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 picks yearly. The flag and both layouts change together, so the
        // highlighted plan is the one subscribe buys.
        boolean monthly = this.kind == 0;
        this.activity.monthlySelected = monthly;
        this.binding.monthlyLayout.setSelected(monthly);
        this.binding.yearlyLayout.setSelected(!monthly);
    }
}
