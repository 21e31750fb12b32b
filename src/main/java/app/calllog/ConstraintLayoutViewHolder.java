package app.calllog;

import androidx.constraintlayout.widget.ConstraintLayout;

import layouts.AudioRouter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a binding whose root is a ConstraintLayout, which becomes the item view.
 */
public final class ConstraintLayoutViewHolder extends RecyclerView.ViewHolder {

    public final AudioRouter binding;

    public ConstraintLayoutViewHolder(AudioRouter itemBinding) {
        super((ConstraintLayout) itemBinding.root);
        this.binding = itemBinding;
    }
}
