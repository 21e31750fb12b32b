package androidx.viewpager2.adapter;

import androidx.viewpager2.widget.ViewPager2;

/**
 * A page-change callback of the contacts tabs (kind 2). What it does on a page change is not in
 * the code, so it does nothing.
 */
public final class d_2 extends ViewPager2.OnPageChangeCallback {
    public final Object owner;
    public final int kind;

    public d_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
