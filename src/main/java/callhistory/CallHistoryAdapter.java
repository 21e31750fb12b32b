/*
 * Binds CallEntry objects to the call history rows, showing the number, the time and a type label.
 * items is a raw list open to callers, who fill or clear it and call notifyDataSetChanged
 * themselves, as CallClickListener does. Anything other than a CallEntry in items makes binding
 * throw ClassCastException.
 */
package callhistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

import java.util.ArrayList;

/** Shows the call history rows; callers change items in place and then notify. */
public final class CallHistoryAdapter extends RecyclerView.Adapter<CallHistoryAdapter.EntryViewHolder> {
    public final ArrayList items = new ArrayList();

    public static final class EntryViewHolder extends RecyclerView.ViewHolder {
        public final TextView phone;
        public final TextView time;
        public final TextView type;

        public EntryViewHolder(View view) {
            super(view);
            phone = view.findViewById(R.id.callPhone);
            time = view.findViewById(R.id.callTime);
            type = view.findViewById(R.id.callType);
        }
    }

    @Override
    public EntryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EntryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_history, parent, false));
    }

    @Override
    public void onBindViewHolder(EntryViewHolder holder, int position) {
        CallEntry entry = (CallEntry) items.get(position);
        holder.phone.setText(entry.phone);
        holder.time.setText(entry.time);
        // The label is the enum constant's own name, such as MISSED, not a translated string.
        holder.type.setText(entry.type.name());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
