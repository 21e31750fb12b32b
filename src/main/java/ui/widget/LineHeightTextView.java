/*
 * Text view that applies a line height from style attributes or from a text appearance, when the
 * check on textAppearanceLineHeightEnabled passes. The constructor first looks for a line height
 * on the view's own attributes. Only if none is found does it read the text appearance resource at
 * index 0 and apply that appearance's height through applyLineHeight, which setTextAppearance also
 * calls. resolveDimension follows theme attribute references while looking for a size.
 */
package ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.internal.ads.ji1;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

import styleable.Styleables;
import support.ContextWrapper;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attributeSet) {
        // getContext() below returns the context handed to super here, which is the wrapped one.
        super(ContextWrapper.wrap(context, attributeSet, android.R.attr.textViewStyle, 0), attributeSet, android.R.attr.textViewStyle);
        Context themedContext = getContext();
        if (ji1.p(themedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = themedContext.getTheme();
            int[] attrs = Styleables.textViewAttrs;
            TypedArray viewAttrs = theme.obtainStyledAttributes(attributeSet, attrs, android.R.attr.textViewStyle, 0);
            // Indices 1 and then 2 of textViewAttrs are tried in order. A size found here ends the
            // work, and only -1 leads on to reading the appearance.
            int lineHeight = resolveDimension(themedContext, viewAttrs, 1, 2);
            viewAttrs.recycle();
            if (!(lineHeight != -1)) {
                TypedArray appearanceRef = theme.obtainStyledAttributes(attributeSet, attrs, android.R.attr.textViewStyle, 0);
                // Index 0 holds the text appearance resource id; -1 means the view set none.
                int resourceId = appearanceRef.getResourceId(0, -1);
                appearanceRef.recycle();
                if (resourceId != -1) {
                    applyLineHeight(resourceId, theme);
                }
            }
        }
    }

    // Returns the first non-negative pixel size among the given indices, resolving theme attribute references.
    public static int resolveDimension(Context context, TypedArray typedArray, int... indices) {
        int dimension = -1;
        // The loop stops at the first index giving a size of 0 or more. For indices (1, 2) with
        // index 1 unset, index 1 yields -1, so index 2 is read; if both are unset the result stays
        // -1. An empty index list also returns -1.
        for (int position = 0; position < indices.length && dimension < 0; position++) {
            int index = indices[position];
            TypedValue typedValue = new TypedValue();
            // A theme attribute reference has its target resolved against the current
            // theme before reading a size.
            if (typedArray.getValue(index, typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray referenced = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                dimension = referenced.getDimensionPixelSize(0, -1);
                referenced.recycle();
            } else {
                dimension = typedArray.getDimensionPixelSize(index, -1);
            }
        }
        return dimension;
    }

    @Override // androidx.appcompat.widget.AppCompatTextView, android.widget.TextView
    public final void setTextAppearance(Context context, int resid) {
        // super applies the appearance's other text attributes first, and the line height from the
        // same resource is then applied on top.
        super.setTextAppearance(context, resid);
        if (ji1.p(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeight(resid, context.getTheme());
        }
    }

    public final void applyLineHeight(int resid, Resources.Theme theme) {
        TypedArray appearance = theme.obtainStyledAttributes(resid, Styleables.textAppearanceAttrs);
        int lineHeight = resolveDimension(getContext(), appearance, 1, 2);
        appearance.recycle();
        // setLineHeight rejects negative values, so -1 leaves the current line spacing unchanged.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }
}
