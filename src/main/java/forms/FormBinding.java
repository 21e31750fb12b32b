/*
 * Keeps the report form's root, chip group, submit button and title, typed only as View, so
 * callers cast them before use; the four category chips passed to the constructor are not stored.
 */
package forms;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/** View binding of R.layout.report_user. */
public final class FormBinding {
    public final View submit;
    public final View root;
    public final View chipGroup;
    public final View title;

    public FormBinding(LinearLayout root, ChipGroup chipGroup, Chip fraud, Chip political, Chip robocalls, Chip sales,
                       MaterialButton submit, Chip surveys, TextView title) {
        this.submit = submit;
        this.root = root;
        this.chipGroup = chipGroup;
        this.title = title;
    }
}
