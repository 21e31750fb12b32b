/*
 * Bundles the chat screen's views as fields. Unlike the inflating bindings, it does no inflation
 * or lookup: the caller must resolve each view from the inflated layout and pass them in the
 * constructor's parameter order.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Hand-written view binding for layout activity_chat. */
public final class ActivityChatBinding {
    public final RelativeLayout root;
    public final ConstraintLayout bottomBar;
    public final ImageView btnBack;
    public final ImageView btnSend;
    public final EditText editTextMessage;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView txtContactName;

    /**
     * Arguments are stored without checks, so a null passed for a view stays null in its field.
     */
    public ActivityChatBinding(RelativeLayout root, ConstraintLayout bottomBar, ImageView btnBack, ImageView btnSend, EditText editTextMessage, RecyclerView recyclerView, Toolbar toolbar, TextView txtContactName) {
        this.root = root;
        this.bottomBar = bottomBar;
        this.btnBack = btnBack;
        this.btnSend = btnSend;
        this.editTextMessage = editTextMessage;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.txtContactName = txtContactName;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
