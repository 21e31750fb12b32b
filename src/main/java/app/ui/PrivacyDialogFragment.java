/*
 * Full-screen dialog that lists privacy items in a RecyclerView with a single button. onCreateView
 * inflates the layout and builds the binding, and onViewCreated attaches a new PrivacyAdapter fed
 * from items, which the Hilt base injects on attach. onDestroyView detaches the listener, adapter
 * and layout manager before dropping the binding, so the binding is valid only between
 * onCreateView and onDestroyView.
 */
package app.ui;

import adapters.PrivacyAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

import java.util.List;

import layouts.LayoutBinding;

import androidx.viewbinding.ViewBindings;

import app.ui.actions.ActionClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyDialogFragment extends HiltFragmentBase {
    public PrivacyAdapter adapter;
    public LayoutBinding binding;
    /**
     * Injected by HiltFragmentBase.injectIfNeeded; onViewCreated throws if it is still null.
     */
    public List items;

    @Override
    public final void onDestroyView() {
        LayoutBinding binding = this.binding;
        // Each step re-reads and checks binding, so all detaching must happen before binding is
        // cleared below; reversing that order would make these checks throw.
        Intrinsics.checkNotNull(binding);
        ((TextView) binding.first).setOnClickListener(null);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((RecyclerView) binding.fourth).setAdapter(null);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((RecyclerView) binding.fourth).setLayoutManager(null);
        this.adapter = null;
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.adapter = new PrivacyAdapter();
        LayoutBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((RecyclerView) binding.fourth).setItemAnimator(null);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((RecyclerView) binding.fourth).setAdapter(this.adapter);
        PrivacyAdapter adapter1 = this.adapter;
        // adapter was just assigned, so this branch always runs; a null items list throws
        // UninitializedPropertyAccessException under the name "data".
        if(adapter1 != null) {
            List items = this.items;
            if(items != null) {
                adapter1.setItems(items);
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("data");
                throw null;
            }
        }

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((TextView) binding.first).setOnClickListener(new ActionClickListener(this, 5));
    }

    @Override
    public final int getTheme() {
        return R.style.FullScreenDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.privacy_dialog, container, false);
        // missingId tracks the id looked up last, so on failure the exception names the first view
        // not found; the views are checked in the order footer, goNext, rv.
        int missingId = R.id.footer;
        LinearLayout footer = (LinearLayout)ViewBindings.findChildViewById(view, missingId);
        if(footer != null) {
            missingId = R.id.goNext;
            TextView goNext = (TextView)ViewBindings.findChildViewById(view, missingId);
            if(goNext != null) {
                missingId = R.id.rv;
                RecyclerView mRecyclerView = (RecyclerView)ViewBindings.findChildViewById(view, missingId);
                if(mRecyclerView != null) {
                    // Builds and stores the binding, then returns its third field as the root
                    // view.
                    RelativeLayout root = (RelativeLayout) (this.binding = new LayoutBinding(((RelativeLayout)view), footer, goNext, mRecyclerView)).third;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }

        // Reached only when a lookup returns null; for example, a layout without goNext fails with
        // the resource name of R.id.goNext.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
