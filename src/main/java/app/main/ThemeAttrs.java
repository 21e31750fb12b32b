/*
 * Attribute id arrays used to read styled attributes for a pad layout and a dial pad key; each
 * attribute's position in its array is the index used to read it.
 */
package app.main;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

public abstract class ThemeAttrs {
    public static final int[] padLayoutAttrs = {R.attr.columns, R.attr.rows, R.attr.lineColor, R.attr.lineWidth};
    public static final int[] dialPadKeyAttrs = {R.attr.keyEnabled, R.attr.hideLettersIfEmpty, R.attr.keyLetters, R.attr.keyNumber};
}
