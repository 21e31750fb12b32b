/*
 * Shows the list of blocked entries. onCreate finds a RecyclerView, two TextViews and a toolbar,
 * wraps them in a ScreenBinding and attaches a BlockListAdapter with item animation turned off. It
 * then observes blockingDao.blockedUsers() with this activity as the owner and sends updates
 * through a LambdaObserver that wraps a BlockListListener with tag 0. The adapter's own listener
 * is a BlockListListener with tag 1. onDestroy removes the observers this activity owns.
 * blockingDao must be set before onCreate reaches the observe call.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.blocking;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import blocking.BlockListListener;
import blocking.HiltBlockListActivity;

import blocklist.BlockListAdapter;

import app.ui.actions.ActionClickListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.dao.BlockingDao;

import layouts.ScreenBinding;

import app.main.LambdaObserver;

import androidx.viewbinding.ViewBindings;

public final class BlockListActivity extends HiltBlockListActivity {
    public BlockListAdapter adapter;
    public ScreenBinding binding;
    /**
     * blockingDao must be non-null by the time onCreate observes it and again in onDestroy.
     * Otherwise each check throws an uninitialized-property error naming "dao".
     */
    public BlockingDao blockingDao;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated detached and is only attached by setContentView once all four
        // views are found.
        View view = getLayoutInflater().inflate(R.layout.activity_block_list, null, false);
        // viewId records the id of each view before it is looked up, so the exception below reports the
        // first one absent from the layout.
        int viewId = R.id.blockList;
        RecyclerView blockList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.blockList);
        if (blockList != null) {
            viewId = R.id.noContactsSubtitle;
            TextView noContactsSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.noContactsSubtitle);
            if (noContactsSubtitle != null) {
                viewId = R.id.noContactsTitle;
                TextView noContactsTitle = (TextView) ViewBindings.findChildViewById(view, R.id.noContactsTitle);
                if (noContactsTitle != null) {
                    viewId = R.id.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        // the last argument selects the block-list layout variant of the shared binding
                        binding = new ScreenBinding((RelativeLayout) view, blockList, noContactsSubtitle, noContactsTitle, toolbar, 12);
                        setContentView((RelativeLayout) binding.root);
                        if (this.binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                        ((MaterialToolbar) this.binding.fourthView).setNavigationOnClickListener(new ActionClickListener(this, 6));
                        // The adapter is created before it is given to the list and before the
                        // observer is registered, so it already exists when either needs it.
                        adapter = new BlockListAdapter();
                        ScreenBinding blockListBinding = this.binding;
                        if (blockListBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            blockListBinding = null;
                        }
                        ((RecyclerView) blockListBinding.firstView).setItemAnimator(null);
                        ScreenBinding blockListBinding2 = this.binding;
                        if (blockListBinding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            blockListBinding2 = null;
                        }
                        ((RecyclerView) blockListBinding2.firstView).setAdapter(adapter);
                        BlockingDao blockingDao = this.blockingDao;
                        if (blockingDao == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dao");
                            blockingDao = null;
                        }
                        // Using this activity as the lifecycle owner ties when updates are
                        // delivered to the activity's lifecycle. The LambdaObserver gets tag 3 and
                        // a BlockListListener with tag 0.
                        blockingDao.blockedUsers().observe(this, new LambdaObserver(3, new BlockListListener(this, 0)));
                        BlockListAdapter blockListAdapter = adapter;
                        if (blockListAdapter != null) {
                            // The adapter's item listener is a separate BlockListListener with tag
                            // 1.
                            blockListAdapter.listener = new BlockListListener(this, 1);
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when a required view is missing; viewId names the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Calls blockedUsers() again and removes every observer owned by this activity from what that
     * call returns, matching by owner rather than by observer instance.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        BlockingDao blockingDao = this.blockingDao;
        if (blockingDao == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dao");
            blockingDao = null;
        }
        blockingDao.blockedUsers().removeObservers(this);
    }
}
