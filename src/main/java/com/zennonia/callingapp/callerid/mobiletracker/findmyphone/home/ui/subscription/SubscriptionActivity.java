/*
 * Shows a subscription offer screen with monthly and yearly options and reacts to billing
 * callbacks. onCreate inflates the layout and checks each required view. It then registers the
 * activity as a listener on BillingManager and installs the toolbar as the action bar. Finally it
 * wires the back and subscribe buttons and both option views to click handlers built with this
 * activity, the option handlers also receiving the binding. The monthly option starts selected,
 * matching the initial value of monthlySelected. When billing setup finishes, the response code is
 * logged and a product query starts with a callback tied to this activity; the other billing
 * callbacks do nothing.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.ui.subscription;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

import androidx.appcompat.app.AppCompatActivity;

import bindings.ActivitySubscriptionBinding;

import billing.BillingListener;
import billing.BillingManager;
import billing.OnClickListener;
import billing.OnSelectListener;

import app.datastore.IndexedAction;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class SubscriptionActivity extends AppCompatActivity implements BillingListener {
    /**
     * Assigned in onCreate once every child view is found; the null checks that follow throw if it
     * is still unset.
     */
    public ActivitySubscriptionBinding binding;
    /**
     * Starts true to agree with the monthly layout being marked selected in onCreate; no method in
     * this class writes it.
     */
    public boolean monthlySelected = true;

    /**
     * Purchase updates reach this listener but change nothing on this screen.
     */
    @Override
    public final void onPurchaseUpdated(Purchase purchase) {
    }

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        // Inflated without a parent. viewId follows each lookup, so the exception at the end names
        // the first required view that was not found.
        View view = getLayoutInflater().inflate(R.layout.activity_subscription, null, false);
        int viewId = R.id.advantagesLayout;
        LinearLayout advantagesLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.advantagesLayout);
        if (advantagesLayout != null) {
            viewId = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
            if (ivBack != null) {
                viewId = R.id.llMontly;
                LinearLayout monthlyLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llMontly);
                if (monthlyLayout != null) {
                    viewId = R.id.llYearly;
                    LinearLayout yearlyLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llYearly);
                    if (yearlyLayout != null) {
                        viewId = R.id.subscribeButton;
                        Button subscribeButton = (Button) ViewBindings.findChildViewById(view, R.id.subscribeButton);
                        if (subscribeButton != null) {
                            viewId = R.id.subscriptionDescription;
                            TextView subscriptionDescription = (TextView) ViewBindings.findChildViewById(view, R.id.subscriptionDescription);
                            if (subscriptionDescription != null) {
                                viewId = R.id.subscriptionOptionsLayout;
                                LinearLayout subscriptionOptionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.subscriptionOptionsLayout);
                                if (subscriptionOptionsLayout != null) {
                                    viewId = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                    if (toolbar != null) {
                                        viewId = R.id.tvMonthlyDuration;
                                        TextView tvMonthlyDuration = (TextView) ViewBindings.findChildViewById(view, R.id.tvMonthlyDuration);
                                        if (tvMonthlyDuration != null) {
                                            viewId = R.id.tvMonthlyPrice;
                                            TextView tvMonthlyPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvMonthlyPrice);
                                            if (tvMonthlyPrice != null) {
                                                viewId = R.id.tvYearlyPrice;
                                                TextView tvYearlyPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvYearlyPrice);
                                                if (tvYearlyPrice != null) {
                                                    // Built only when all eleven child views were found.
                                                    ActivitySubscriptionBinding bindingInflate = new ActivitySubscriptionBinding((RelativeLayout) view, advantagesLayout, ivBack, monthlyLayout, yearlyLayout, subscribeButton, subscriptionDescription, subscriptionOptionsLayout, toolbar, tvMonthlyDuration, tvMonthlyPrice, tvYearlyPrice);
                                                    this.binding = bindingInflate;
                                                    setContentView((RelativeLayout) bindingInflate.root);
                                                    // Registers this activity to receive the
                                                    // BillingListener callbacks implemented below.
                                                    BillingManager.addListener(this, this);
                                                    ActivitySubscriptionBinding activitySubscriptionBinding = this.binding;
                                                    if (activitySubscriptionBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    Toolbar supportToolbar = (Toolbar) activitySubscriptionBinding.toolbar;
                                                    setSupportActionBar(supportToolbar);
                                                    ActivitySubscriptionBinding activitySubscriptionBinding2 = this.binding;
                                                    if (activitySubscriptionBinding2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((ImageView) activitySubscriptionBinding2.ivBack).setOnClickListener(new OnClickListener(this, 0));
                                                    ((Button) activitySubscriptionBinding2.subscribeButton).setOnClickListener(new OnClickListener(this, 1));
                                                    ((LinearLayout) activitySubscriptionBinding2.monthlyLayout).setSelected(true);
                                                    ((LinearLayout) activitySubscriptionBinding2.monthlyLayout).setOnClickListener(new OnSelectListener(this, activitySubscriptionBinding2, 0));
                                                    ((LinearLayout) activitySubscriptionBinding2.yearlyLayout).setOnClickListener(new OnSelectListener(this, activitySubscriptionBinding2, 1));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the resource of the first missing view, taken from viewId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onBillingReady() {
    }

    /**
     * Only rejects a null id; a selected product has no further effect here.
     */
    @Override
    public final void onProductSelected(String productId) {
        Intrinsics.checkNotNullParameter(productId, "productId");
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Logged at error level for any response code, including success.
        Log.e("TAG", "onBillingSetupFinished: " + billingResult.getResponseCode());
        // Starts the product query once setup reports back; the result goes to a callback built
        // with this activity and the value 6.
        BillingManager.queryProducts(this, new IndexedAction(this, 6));
    }
}
