package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ContactsBinding;

/**
 * View binding shared by two layouts, told apart by bindingType: 15 = search (first changeLocation,
 * second currentLocation, third phone, fourth search); 16 = contacts as the favourites list (first
 * recyclerView, second emptyTitle, third emptyText, fourth progressBar).
 */
public final class ActivityBinding {
    public final View root;
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final int bindingType;

    public ActivityBinding(View root, View first, View second, View third, View fourth, int bindingType) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.bindingType = bindingType;
    }

    /** The favourites list over layout contacts. */
    public static ActivityBinding inflate(LayoutInflater inflater) {
        // This factory always builds type 16. Type 15 (search) must go through the constructor.
        ContactsBinding contacts = ContactsBinding.inflate(inflater);
        return new ActivityBinding(contacts.root, contacts.recyclerView, contacts.emptyTitle, contacts.emptyText, contacts.progressBar, 16);
    }

    /**
     * Throws ClassCastException if the root given to the constructor is not a ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) root;
    }

    /**
     * Casts second to TextView. Check bindingType first, since second holds a different view in
     * each type.
     */
    public TextView getCurrentLocation() {
        return (TextView) second;
    }

    /**
     * Casts third to EditText, which throws if that slot's view is of another type.
     */
    public EditText getSearchField() {
        return (EditText) third;
    }
}
