package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.dialer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.main.ThemeAttrs;

public class PadLayout extends ViewGroup {
    public final int columns;
    public final Paint linePaint;
    public final int rows;

    public PadLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        int dimensionPixelSize;
        int color;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, ThemeAttrs.padLayoutAttrs, 0, 0);
        try {
            // Indexes follow the order of ThemeAttrs.padLayoutAttrs; the default grid is 3
            // columns by 4 rows.
            dimensionPixelSize = typedArray.getDimensionPixelSize(3, 0);
            color = typedArray.getColor(2, 0);
            this.columns = typedArray.getInteger(0, 3);
            this.rows = typedArray.getInteger(1, 4);
            typedArray.recycle();
            Paint paint = new Paint(1);
            this.linePaint = paint;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(color);
            paint.setStrokeWidth(dimensionPixelSize);
        } catch (Throwable th) {
            // Recycles the array on failure as well before rethrowing; the success path recycles
            // it above.
            typedArray.recycle();
            throw th;
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        // The step uses integer division, so a 301px interior with 3 columns gives a step of 100
        // and the last line at 300, leaving one pixel uncovered. A width smaller than the column
        // count steps by one pixel.
        for (int x = paddingLeft; x <= width - paddingRight; x += Math.max(1, ((width - paddingLeft) - paddingRight) / this.columns)) {
            float lineX = x;
            canvas.drawLine(lineX, paddingTop, lineX, height - paddingBottom, this.linePaint);
        }
        // Rows follow the same rule: an interior height below rows steps by one pixel.
        for (int y = paddingTop; y <= height - paddingBottom; y += Math.max(1, ((height - paddingTop) - paddingBottom) / this.rows)) {
            float lineY = y;
            canvas.drawLine(paddingLeft, lineY, width - paddingRight, lineY, this.linePaint);
        }
    }

    @Override // android.view.ViewGroup
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new ViewGroup.MarginLayoutParams(getContext(), attributeSet);
    }

    @Override // android.view.ViewGroup
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int columns = this.columns;
        // Children fill cells row-major, index / columns giving the row; children past
        // rows*columns are placed below the grid.
        int cellWidth = (((right - left) - paddingLeft) - paddingRight) / columns;
        int cellHeight = (((bottom - top) - paddingTop) - paddingBottom) / this.rows;
        for (int index = 0; index < getChildCount(); index++) {
            View childAt = getChildAt(index);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
            int column = index % columns;
            int row = index / columns;
            if (!(childAt instanceof DialPadKey) || ((DialPadKey) childAt).enabled) {
                // Margins squeeze the longer side so the key is square; for a 120x100 cell each
                // side gets 10 plus half of the top and bottom margins. They accumulate on every
                // layout pass.
                if (cellHeight > cellWidth) {
                    int verticalMargin = ((cellHeight - cellWidth) + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin) / 2;
                    marginLayoutParams.bottomMargin = verticalMargin;
                    marginLayoutParams.topMargin = verticalMargin;
                } else if (cellWidth > cellHeight) {
                    int horizontalMargin = ((cellWidth - cellHeight) + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin) / 2;
                    marginLayoutParams.rightMargin = horizontalMargin;
                    marginLayoutParams.leftMargin = horizontalMargin;
                }
            }
            int childLeft = (column * cellWidth) + paddingLeft + marginLayoutParams.leftMargin;
            int childTop = (row * cellHeight) + paddingTop + marginLayoutParams.topMargin;
            // Remeasures at exactly the cell size (1073741824 is EXACTLY), only when the size
            // changed, to avoid extra measure passes.
            if (cellWidth != childAt.getMeasuredWidth() || cellHeight != childAt.getMeasuredHeight()) {
                childAt.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, 1073741824), View.MeasureSpec.makeMeasureSpec(cellHeight, 1073741824));
            }
            childAt.layout(childLeft, childTop, ((childLeft + cellWidth) - marginLayoutParams.leftMargin) - marginLayoutParams.rightMargin, ((childTop + cellHeight) - marginLayoutParams.topMargin) - marginLayoutParams.bottomMargin);
        }
    }
}
