/*
 * Holds direct references to the contact screen's views so callers do not repeat lookups. inflate
 * builds the layout without a parent, the private constructor resolves each child once by id, and
 * getRoot returns the CoordinatorLayout that goes to setContentView.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

/** View binding of R.layout.activity_contact_look (the contact screen). */
public final class ActivityContactLookBinding {
    public final CoordinatorLayout root;
    public final FrameLayout adView;
    public final AppBarLayout appBarLayout;
    public final ImageView avatar;
    public final TextView block;
    public final TextView call;
    public final TextView call2;
    public final TextView contactName;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View contentBg;
    public final TextView history;
    public final TextView location;
    public final LinearLayout locationLayout;
    public final TextView message;
    public final TextView message2;
    public final TextView operator;
    public final TextView phoneNumber;
    public final TextView spamUser;
    public final TextView spams;
    public final TextView suggestName;
    public final MaterialToolbar toolbar;
    public final ImageView verified;

    /**
     * findViewById returns null for an id that is absent from the layout, so any of these final
     * fields can be null. Lookups happen only here and are never refreshed if the hierarchy later
     * changes.
     */
    private ActivityContactLookBinding(CoordinatorLayout root) {
        this.root = root;
        this.adView = root.findViewById(R.id.adView);
        this.appBarLayout = root.findViewById(R.id.appBarLayout);
        this.avatar = root.findViewById(R.id.avatar);
        this.block = root.findViewById(R.id.block);
        this.call = root.findViewById(R.id.call);
        this.call2 = root.findViewById(R.id.call2);
        this.contactName = root.findViewById(R.id.contactName);
        this.contentBg = root.findViewById(R.id.contentBg);
        this.history = root.findViewById(R.id.history);
        this.location = root.findViewById(R.id.location);
        this.locationLayout = root.findViewById(R.id.locationLayout);
        this.message = root.findViewById(R.id.message);
        this.message2 = root.findViewById(R.id.message2);
        this.operator = root.findViewById(R.id.operator);
        this.phoneNumber = root.findViewById(R.id.phoneNumber);
        this.spamUser = root.findViewById(R.id.spamUser);
        this.spams = root.findViewById(R.id.spams);
        this.suggestName = root.findViewById(R.id.suggestName);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.verified = root.findViewById(R.id.verified);
    }

    public static ActivityContactLookBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false means the root's own layout params
        // are ignored until a caller such as setContentView attaches it. The cast throws
        // ClassCastException if the layout's root is not a CoordinatorLayout.
        return new ActivityContactLookBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_contact_look, null, false));
    }

    public CoordinatorLayout getRoot() {
        return root;
    }
}
