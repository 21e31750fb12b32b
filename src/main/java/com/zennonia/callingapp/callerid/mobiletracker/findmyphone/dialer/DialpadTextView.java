/*
 * A TextView sized to the tight pixel bounds of its glyphs rather than the font's line height.
 * onMeasure caches the text and its bounds; draw uses those cached values, so it depends on a
 * measure pass having run first.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.dialer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class DialpadTextView extends TextView {
    public final Rect textBounds;
    public String text;

    public DialpadTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.textBounds = new Rect();
    }

    @Override // android.widget.TextView, android.view.View
    public final void draw(Canvas canvas) {
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        // Shifting by the bounds puts the glyph box at the origin. For example, left 2 and top -30
        // draw at (-2, 30), so the top of the ink touches y 0.
        canvas.drawText(this.text, -this.textBounds.left, -this.textBounds.top, paint);
    }

    @Override // android.widget.TextView, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.text = getText().toString();
        getPaint().getTextBounds(this.text, 0, this.text.length(), this.textBounds);
        // resolveSize keeps the glyph size unless the parent's spec is smaller or exact.
        setMeasuredDimension(View.resolveSize(this.textBounds.width(), widthMeasureSpec), View.resolveSize(this.textBounds.height(), heightMeasureSpec));
    }
}
