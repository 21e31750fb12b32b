package layouts;

import android.view.View;

/**
 * Hand-written view binding shared by several screens. variant names the layout: 11
 * activity_add_block, 12 activity_block_list, 13 activity_call_history; the four views are kept
 * in the order each screen passes them.
 */
public final class ScreenBinding {
    public final View root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final int variant;

    /**
     * Nothing is checked. variant and the slot order are taken as the caller gives them, and
     * readers must cast each view to the type its screen passed.
     */
    public ScreenBinding(View root, View firstView, View secondView, View thirdView, View fourthView, int variant) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.variant = variant;
    }

    public View getRoot() {
        return root;
    }
}
