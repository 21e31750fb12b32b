/*
 * Feeds the call log RecyclerView from a shared list of HeaderItem, CallLogItem and NativeAdItem
 * objects. getItemViewType maps each item's class to one of three view types. onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills it in according to the
 * holder's class. The constructor keeps the fragment's list by reference rather than copying it,
 * so the fragment's later changes appear after a notify call.
 */
package app.calllog;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import databinding.ItemCallLogBinding;
import layouts.CallLogBinding;

/**
 * The call log list: day headers, call rows and native ad places (which stay empty, as ads never
 * fill). On a call row, the call button calls back (kind 0) and the row opens the contact (kind 1).
 */
public final class CallLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CALL_LOG = 1;
    public static final int TYPE_NATIVE_AD = 2;

    public final ArrayList<Object> items;
    public final CallLogsFragment fragment;
    public final FragmentActivity activity;

    public CallLogAdapter(ArrayList<Object> items, CallLogsFragment fragment, FragmentActivity activity) {
        this.items = items;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof HeaderItem) {
            return TYPE_HEADER;
        }
        // Anything other than a header or an ad counts as a call row, so the list must hold only
        // these three item types.
        return item instanceof NativeAdItem ? TYPE_NATIVE_AD : TYPE_CALL_LOG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new LinearLayoutViewHolder(new CallLogBinding(inflater.inflate(R.layout.item_call_log_header, parent, false), 0));
        }
        if (viewType == TYPE_NATIVE_AD) {
            return new ConstraintLayoutViewHolder(new CallLogBinding(inflater.inflate(R.layout.item_call_log_ad, parent, false), 1));
        }
        return new CallLogViewHolder(ItemCallLogBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Ad holders get nothing bound, so ad rows stay exactly as inflated.
        if (holder instanceof LinearLayoutViewHolder) {
            ((TextView) holder.itemView.findViewById(R.id.dateHeader)).setText(((HeaderItem) item).dateHeader);
        } else if (holder instanceof CallLogViewHolder) {
            CallLogItem callLogItem = (CallLogItem) item;
            ItemCallLogBinding binding = ((CallLogViewHolder) holder).binding;
            binding.contactName.setText(callLogItem.contactName);
            binding.contactNumber.setText(callLogItem.contactNumber);
            // Shows a 12-hour time with AM/PM in the device locale. For example, a callDate at
            // 14:05 for a 37-second call shows "02:05 PM - 37 sec".
            String time = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(callLogItem.callDate));
            binding.callInfo.setText(time + " - " + callLogItem.callDuration + " sec");
            // Listeners are set on every bind, so a recycled row always acts on the item it
            // currently shows.
            binding.callButton.setOnClickListener(new CallLogClickListener(this, callLogItem, 0));
            binding.root.setOnClickListener(new CallLogClickListener(this, callLogItem, 1));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
