package layouts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * View binding of a four-view layout; which view each slot holds depends on the layout.
 */
public final class LayoutBinding {
    /**
     * What each slot holds depends on which constructor built the binding. The root is third for
     * privacy_dialog but first for change_theme.
     */
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;

    /** privacy_dialog: first = goNext, second = footer, third = the root, fourth = rv. */
    public LayoutBinding(RelativeLayout root, LinearLayout footer, TextView goNext, RecyclerView rv) {
        this.first = goNext;
        this.second = footer;
        this.third = root;
        this.fourth = rv;
    }

    /** change_theme: first = the root, second = title, third = brightMode, fourth = darkMode. */
    public LayoutBinding(LinearLayout root, MaterialRadioButton brightMode, MaterialRadioButton darkMode, TextView title) {
        this.first = root;
        this.second = title;
        this.third = brightMode;
        this.fourth = darkMode;
    }
}
