/*
 * Shows a mixed list of headers, contacts and countries as plain text rows. setItems replaces the
 * whole list and redraws it. Each row is a padded, full-width TextView built in code, and
 * onBindViewHolder picks its text and style from the item's runtime type. Non-header rows read
 * onItemClick when tapped, not when bound, so the callback may be set after the rows appear.
 */
package adapters;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactsData;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Country;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Header;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A list of items (countries or contacts) under letter headers; a tap on an item (not a header)
 * goes to onItemClick.
 */
public final class ContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * setItems copies the caller's elements into this list, so later changes to the caller's list
     * do not reach the rows until setItems runs again.
     */
    public final List<Object> items = new ArrayList<>();
    public Function1 onItemClick;

    public final void setItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 12 dp to pixels for this screen; for example, 12 dp at density 2.0 gives 24 px,
        // and the int cast drops any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        Object item = items.get(position);
        if (item instanceof Header) {
            view.setText(((Header) item).getText());
            view.setTypeface(Typeface.DEFAULT_BOLD);
            // Rows are recycled, so a listener left by an earlier non-header item must be removed,
            // or tapping this header would fire for that old item.
            view.setOnClickListener(null);
            return;
        }
        if (item instanceof ContactsData) {
            view.setText(((ContactsData) item).getName());
        } else {
            // Anything that is neither a contact nor a country shows its String.valueOf text.
            view.setText(item instanceof Country ? ((Country) item).getName() : String.valueOf(item));
        }
        // Resets the typeface, since a recycled view may last have shown a bold header.
        view.setTypeface(Typeface.DEFAULT);
        view.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.invoke(item);
            }
        });
    }
}
