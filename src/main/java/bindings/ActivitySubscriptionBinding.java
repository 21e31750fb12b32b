/*
 * Holds the subscription screen's views, all set once through the constructor and final after
 * that. getRoot returns the RelativeLayout that is the screen's content. The monthly and yearly
 * layouts are the two plan cards. OnSelectListener toggles their selected state together, so after
 * a tap exactly one of them shows as chosen.
 */
package bindings;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.activity_subscription; SubscriptionActivity finds the views itself.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
    public final RelativeLayout root;
    public final LinearLayout advantagesLayout;
    public final ImageView ivBack;
    public final LinearLayout monthlyLayout;
    public final LinearLayout yearlyLayout;
    public final Button subscribeButton;
    public final TextView subscriptionDescription;
    public final LinearLayout subscriptionOptionsLayout;
    public final Toolbar toolbar;
    public final TextView tvMonthlyDuration;
    public final TextView monthlyPriceText;
    public final TextView yearlyPriceText;

    /**
     * Arguments are stored as given with no checks, so a null view stays null and fails only when
     * it is first used.
     */
    public ActivitySubscriptionBinding(RelativeLayout root, LinearLayout advantagesLayout, ImageView ivBack, LinearLayout monthlyLayout, LinearLayout yearlyLayout, Button subscribeButton, TextView subscriptionDescription, LinearLayout subscriptionOptionsLayout, Toolbar toolbar, TextView tvMonthlyDuration, TextView monthlyPriceText, TextView yearlyPriceText) {
        this.root = root;
        this.advantagesLayout = advantagesLayout;
        this.ivBack = ivBack;
        this.monthlyLayout = monthlyLayout;
        this.yearlyLayout = yearlyLayout;
        this.subscribeButton = subscribeButton;
        this.subscriptionDescription = subscriptionDescription;
        this.subscriptionOptionsLayout = subscriptionOptionsLayout;
        this.toolbar = toolbar;
        this.tvMonthlyDuration = tvMonthlyDuration;
        this.monthlyPriceText = monthlyPriceText;
        this.yearlyPriceText = yearlyPriceText;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
