package layouts;

import android.view.View;

/**
 * Hand-written view binding shared by the call log layouts. variant 4 is fragment_calls (root and
 * its callLogsRecyclerView); the header and ad rows of the call log keep only their root.
 */
public final class CallLogBinding {
    public final View root;
    public final View recyclerView;
    public final int variant;

    public CallLogBinding(View root, View recyclerView, int variant) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.variant = variant;
    }

    /**
     * For the header and ad rows: recyclerView stays null, so only variant 4 may read it.
     */
    public CallLogBinding(View root, int variant) {
        this(root, null, variant);
    }

    public View getRoot() {
        return root;
    }
}
