/*
 * Shows blocked entries as rows and reports taps on a row's unblock button to listener. setItems
 * replaces the whole list and redraws everything, so callers pass the full current list rather
 * than a change. Each bind creates a new click lambda that captures that row's Blocking. listener
 * is read at tap time, so it may be set after binding, and while it is null taps do nothing.
 */
package blocklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import blocking.BlockListListener;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Blocking;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the block list: name, number and an unblock button that hands the row to listener.
 */
public final class BlockListAdapter extends RecyclerView.Adapter<BlockListAdapter.RowHolder> {
    public BlockListListener listener;
    public final List<Blocking> items = new ArrayList<>();

    /**
     * Copies the entries into the adapter's own list, so later changes to blocked do not show
     * until setItems is called again. An empty list leaves no rows.
     */
    public final void setItems(List<Blocking> blocked) {
        items.clear();
        items.addAll(blocked);
        notifyDataSetChanged();
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.block_list_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        Blocking blocking = items.get(position);
        holder.name.setText(blocking.getName());
        holder.number.setText(blocking.getPhone());
        holder.unblock.setOnClickListener(view -> {
            if (listener != null) {
                listener.invoke(blocking);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView number;
        public final View unblock;

        public RowHolder(View view) {
            super(view);
            name = view.findViewById(R.id.blockedName);
            number = view.findViewById(R.id.blockedNumber);
            unblock = view.findViewById(R.id.unblock);
        }
    }
}
