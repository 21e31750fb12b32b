/*
 * Binds the suggest-a-name sheet: it inflates suggest_name under the given parent, expects a
 * LinearLayout root, and resolves two radio options, a name field and the cancel and submit
 * buttons by id.
 */
package suggest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

/** View binding of R.layout.suggest_name (the suggest-a-name sheet). */
public final class SuggestBinding {
    public final LinearLayout root;
    public final MaterialRadioButton firstOption;
    public final MaterialRadioButton secondOption;
    public final EditText nameInput;
    public final MaterialButton cancel;
    public final MaterialButton submit;

    /**
     * Each view is found once here; a missing id leaves its field null.
     */
    private SuggestBinding(LinearLayout root) {
        this.root = root;
        this.firstOption = root.findViewById(R.id.firstOption);
        this.secondOption = root.findViewById(R.id.secondOption);
        this.nameInput = root.findViewById(R.id.nameInput);
        this.cancel = root.findViewById(R.id.cancel);
        this.submit = root.findViewById(R.id.submit);
    }

    /**
     * The parent supplies layout params even when not attaching; the cast requires the returned
     * view to be a LinearLayout.
     */
    public static SuggestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.suggest_name, parent, attachToParent);
        return new SuggestBinding((LinearLayout) view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
