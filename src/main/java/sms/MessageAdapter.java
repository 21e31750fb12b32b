/*
 * Feeds a conversation's SmsMessage list to a RecyclerView through ListAdapter, which diffs each
 * submitted list against the last one with DIFF. Each row shows the body and a short date and
 * time. Its LinearLayout root is aligned to the end for sent messages and to the start for
 * received ones.
 */
package sms;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

import java.text.DateFormat;
import java.util.Date;

/** Shows the messages of one conversation in list order; sent messages sit on the right. */
public final class MessageAdapter extends ListAdapter<SmsMessage, MessageAdapter.MessageViewHolder> {

    public static final DiffUtil.ItemCallback<SmsMessage> DIFF = new DiffUtil.ItemCallback<SmsMessage>() {
        @Override
        public boolean areItemsTheSame(SmsMessage oldItem, SmsMessage newItem) {
            // Identity is the timestamp plus direction. A sent and a received message in the same
            // millisecond stay separate rows, while two received ones in the same millisecond
            // count as one item.
            return oldItem.date == newItem.date && oldItem.isSent == newItem.isSent;
        }

        @Override
        public boolean areContentsTheSame(SmsMessage oldItem, SmsMessage newItem) {
            // Only body and address are compared; number is ignored, so a change in number alone
            // does not rebind the row.
            return oldItem.body.equals(newItem.body) && oldItem.address.equals(newItem.address);
        }
    };

    public static final class MessageViewHolder extends RecyclerView.ViewHolder {
        public final TextView messageText;
        public final TextView messageTime;

        public MessageViewHolder(View view) {
            super(view);
            messageText = view.findViewById(R.id.messageText);
            messageTime = view.findViewById(R.id.messageTime);
        }
    }

    public MessageAdapter() {
        super(DIFF);
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        SmsMessage message = getItem(position);
        holder.messageText.setText(message.body);
        holder.messageTime.setText(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(message.date)));
        ((LinearLayout) holder.itemView).setGravity(message.isSent ? Gravity.END : Gravity.START);
    }
}
