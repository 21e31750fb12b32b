/*
 * Holds the views of one call log row: the ConstraintLayout root and the name, number, call info
 * and call button inside it. inflate builds the row from item_call_log and finds each child by id.
 * The public constructor instead takes views that were already found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

/** Hand-written view binding for layout item_call_log (one call log row). */
public final class ItemCallLogBinding {
    public final ConstraintLayout root;
    public final TextView contactName;
    public final TextView contactNumber;
    public final TextView callInfo;
    public final ImageView callButton;

    public ItemCallLogBinding(ConstraintLayout root, TextView contactName, TextView contactNumber, TextView callInfo, ImageView callButton) {
        this.root = root;
        this.contactName = contactName;
        this.contactNumber = contactNumber;
        this.callInfo = callInfo;
        this.callButton = callButton;
    }

    public static ItemCallLogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_call_log, parent, attachToParent);
        // findViewById gives null for an id the layout lacks, so a missing child shows up later as
        // a null field rather than failing here.
        return new ItemCallLogBinding((ConstraintLayout) view, view.findViewById(R.id.contactName), view.findViewById(R.id.contactNumber), view.findViewById(R.id.callInfo), view.findViewById(R.id.callButton));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
