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

import com.android.billingclient.api.Purchase;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

import androidx.appcompat.app.AppCompatActivity;

import bindings.ActivitySubscriptionBinding;

import billing.BillingListener;
import billing.BillingManager;
import billing.OnClickListener;
import billing.OnSelectListener;

import billingapi.ResultInfo;

import app.datastore.IndexedAction;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class SubscriptionActivity extends AppCompatActivity implements BillingListener {
    public static final int NONE = 0;

    public ActivitySubscriptionBinding binding;
    /**
     * Monthly is the default choice, matching the monthly option marked selected in onCreate.
     */
    public boolean monthlySelected = true;

    /**
     * Purchase updates are ignored by this screen.
     */
    @Override
    public final void onPurchaseUpdated(Purchase purchase) {
    }

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_subscription, null, false);
        // viewId tracks the view being looked up, so the error at the end names the first one
        // missing.
        int viewId = R.id.advantagesLayout;
        LinearLayout advantagesLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.advantagesLayout);
        if (advantagesLayout != null) {
            viewId = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivBack);
            if (ivBack != null) {
                viewId = R.id.llMontly;
                LinearLayout monthlyLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.llMontly);
                if (monthlyLayout != null) {
                    viewId = R.id.llYearly;
                    LinearLayout yearlyLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.llYearly);
                    if (yearlyLayout != null) {
                        viewId = R.id.subscribeButton;
                        Button subscribeButton = (Button) ViewBindings.findChildViewById(viewInflate, R.id.subscribeButton);
                        if (subscribeButton != null) {
                            viewId = R.id.subscriptionDescription;
                            TextView subscriptionDescription = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.subscriptionDescription);
                            if (subscriptionDescription != null) {
                                viewId = R.id.subscriptionOptionsLayout;
                                LinearLayout subscriptionOptionsLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.subscriptionOptionsLayout);
                                if (subscriptionOptionsLayout != null) {
                                    viewId = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(viewInflate, R.id.toolbar);
                                    if (toolbar != null) {
                                        viewId = R.id.tvMonthlyDuration;
                                        TextView tvMonthlyDuration = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvMonthlyDuration);
                                        if (tvMonthlyDuration != null) {
                                            viewId = R.id.tvMonthlyPrice;
                                            TextView tvMonthlyPrice = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvMonthlyPrice);
                                            if (tvMonthlyPrice != null) {
                                                viewId = R.id.tvYearlyPrice;
                                                TextView tvYearlyPrice = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvYearlyPrice);
                                                if (tvYearlyPrice != null) {
                                                    // The binding is built only after every required
                                                    // view is found.
                                                    ActivitySubscriptionBinding bindingInflate = new ActivitySubscriptionBinding((RelativeLayout) viewInflate, advantagesLayout, ivBack, monthlyLayout, yearlyLayout, subscribeButton, subscriptionDescription, subscriptionOptionsLayout, toolbar, tvMonthlyDuration, tvMonthlyPrice, tvYearlyPrice);
                                                    this.binding = bindingInflate;
                                                    setContentView((RelativeLayout) bindingInflate.root);
                                                    BillingManager billingManager = BillingManager.INSTANCE;
                                                    // The activity registers itself for billing
                                                    // callbacks before the toolbar and listeners are set
                                                    // up.
                                                    BillingManager.addListener(this, this);
                                                    ActivitySubscriptionBinding activitySubscriptionBinding = this.binding;
                                                    if (activitySubscriptionBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // Used as the support action bar in place of one
                                                    // from the window decor.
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
        // Reached only when a required view is absent; the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onBillingReady() {
    }

    @Override
    public final void onProductSelected(String str) {
        Intrinsics.checkNotNullParameter(str, "productId");
    }

    @Override
    public final void onBillingSetupFinished(ResultInfo billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // The response code is logged but does not gate the product query below.
        Log.e("TAG", "onBillingSetupFinished: " + billingResult.responseCode);
        BillingManager billingManager = BillingManager.INSTANCE;
        // Products are queried whenever setup finishes, whatever the response code.
        BillingManager.queryProducts(this, new IndexedAction(this, 6));
    }
}
