package app.calllog;

import androidx.constraintlayout.widget.ConstraintLayout;

import layouts.AudioRouter;
import recycler.ViewHolderBase;

/**
 * Holds a binding whose root is a ConstraintLayout, which becomes the item view.
 */
public final class ConstraintLayoutViewHolder extends ViewHolderBase {

    public final AudioRouter binding;

    public ConstraintLayoutViewHolder(AudioRouter itemBinding) {
        super((ConstraintLayout) itemBinding.root);
        this.binding = itemBinding;
    }
}
