package app.calllog;

import androidx.appcompat.widget.l4_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.ViewHolderBase;

/**
 * Holds the l4_2 binding for one call log row, using its y field as the item view.
 */
public final class CallLogViewHolder extends ViewHolderBase {

    public final l4_2 binding;

    public CallLogViewHolder(l4_2 itemCallLogBinding) {
        super((ConstraintLayout) itemCallLogBinding.y);
        this.binding = itemCallLogBinding;
    }
}
