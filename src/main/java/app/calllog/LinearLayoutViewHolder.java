/*
 * Row holder for a CallLogBinding whose root must be a LinearLayout; any other root fails the cast
 * with ClassCastException.
 */
package app.calllog;

import android.widget.LinearLayout;

import layouts.CallLogBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class LinearLayoutViewHolder extends RecyclerView.ViewHolder {

    public final CallLogBinding binding;

    public LinearLayoutViewHolder(CallLogBinding itemBinding) {
        super((LinearLayout) itemBinding.root);
        this.binding = itemBinding;
    }
}
