package app.calllog;

import databinding.ItemCallLogBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the binding for one call log row, using its root as the item view.
 */
public final class CallLogViewHolder extends RecyclerView.ViewHolder {

    public final ItemCallLogBinding binding;

    public CallLogViewHolder(ItemCallLogBinding itemCallLogBinding) {
        super(itemCallLogBinding.root);
        this.binding = itemCallLogBinding;
    }
}
