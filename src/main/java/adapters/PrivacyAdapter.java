/*
 * Renders the privacy page as a list of text rows built in code. setItems replaces the contents
 * and redraws them. Each row is a full-width TextView, and binding sets its text, size and
 * typeface from the item's type. Any item that is neither a Heading nor a SubHeading becomes a
 * blank spacer row.
 */
package adapters;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Heading;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.SubHeading;

import java.util.ArrayList;
import java.util.List;

/**
 * The privacy page's rows: a Heading is large and bold, a SubHeading plain (or bold), a Space an
 * empty gap.
 */
public final class PrivacyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Object> items = new ArrayList<>();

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
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, parent.getResources().getDisplayMetrics());
        // Horizontal padding is twice the vertical: 8 dp top and bottom, 16 dp left and right. At
        // density 3.0 that is 24 px and 48 px.
        view.setPadding(padding * 2, padding, padding * 2, padding);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        Object item = items.get(position);
        if (item instanceof Heading) {
            view.setText(((Heading) item).getText());
            // Every branch sets the size explicitly, because a recycled view may keep the size of
            // whatever type it showed last.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            view.setTypeface(Typeface.DEFAULT_BOLD);
        } else if (item instanceof SubHeading) {
            view.setText(((SubHeading) item).getText());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Only this branch reads a per-item flag; a Heading is always bold.
            view.setTypeface(((SubHeading) item).getBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        } else {
            // Clearing the text leaves an empty row whose height comes from the 8 sp line plus the
            // padding. This branch does not set the typeface, which shows nothing on an empty row.
            view.setText("");
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        }
    }
}
