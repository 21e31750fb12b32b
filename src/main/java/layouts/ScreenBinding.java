package layouts;

import android.view.View;
import android.view.ViewGroup;

/**
 * View binding shared by several screens: the root and four views, in the order each screen's
 * constructor call gives them. variant names the layout (11 add block, 12 block list).
 */
public final class ScreenBinding {
    public final ViewGroup root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final int variant;

    public ScreenBinding(ViewGroup root, View firstView, View secondView, View thirdView, View fourthView, int variant) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.variant = variant;
    }
}
