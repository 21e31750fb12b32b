/*
 * Inflates the contacts layout and looks up its list, progress bar and empty-state texts once,
 * exposing them as fields. The constructor is private, so inflate is the only way to build one. It
 * inflates with no parent, so the caller must attach the root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

/** View binding of contacts (the saved-contacts and favourites lists). */
public final class ContactsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final TextView emptyTitle;
    public final TextView emptyText;

    private ContactsBinding(ConstraintLayout root) {
        this.root = root;
        // findViewById returns null when an id is missing from the layout, so such a field is left
        // null instead of failing here.
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.emptyTitle = root.findViewById(R.id.emptyTitle);
        this.emptyText = root.findViewById(R.id.emptyText);
    }

    public static ContactsBinding inflate(LayoutInflater inflater) {
        return new ContactsBinding((ConstraintLayout) inflater.inflate(R.layout.contacts, null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
