/*
 * Row holder for a CallLogBinding whose root must be a ConstraintLayout; any other root fails the
 * cast with ClassCastException.
 */
package app.calllog;

import androidx.constraintlayout.widget.ConstraintLayout;

import layouts.CallLogBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintLayoutViewHolder extends RecyclerView.ViewHolder {

    public final CallLogBinding binding;

    public ConstraintLayoutViewHolder(CallLogBinding itemBinding) {
        super((ConstraintLayout) itemBinding.root);
        this.binding = itemBinding;
    }
}
