package billing;

import android.view.View;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.ui.subscription.SubscriptionActivity;

/**
 * Click handler of the subscription screen; kind 0 is the back button, 1 the subscribe button.
 */
public final class OnClickListener implements View.OnClickListener {
    public final int kind;
    public final SubscriptionActivity activity;

    public OnClickListener(SubscriptionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 only closes the screen; every other kind starts a purchase.
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            // Buys the plan chosen on the screen: monthly unless yearly was picked.
            default:
                BillingManager.subscribe(this.activity, this.activity.monthlySelected ? "com.caller.subscription.monthly" : "com.caller.subscription.yearly");
                return;
        }
    }
}
