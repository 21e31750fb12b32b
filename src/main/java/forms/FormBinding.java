package forms;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/** View binding of R.layout.report_user: first = submit, second = root, third = chipGroup, ninth = title. */
public final class FormBinding {
    public final View first;
    public final View second;
    public final View third;
    public final View ninth;

    public FormBinding(LinearLayout root, ChipGroup chipGroup, Chip fraud, Chip political, Chip robocalls, Chip sales,
                       MaterialButton submit, Chip surveys, TextView title) {
        this.first = submit;
        this.second = root;
        this.third = chipGroup;
        this.ninth = title;
    }
}
