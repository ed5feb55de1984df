/*
 * getItemOffsets reserves width px to the right of and below each child, and onDraw paints those
 * strips light grey. onDraw paints under the children, so only the reserved gaps show.
 */
package com.melleria.shop.yz.ui.widget.itemDecorations;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grey divider lines of the given width (in px) right of and below every grid cell.
 */
public class RecycleGridDivider extends RecyclerView.ItemDecoration {

    private final int width;
    private final Paint paint = new Paint();

    public RecycleGridDivider(int width) {
        this.width = width;
        paint.setColor(0xFFEEEEEE);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, width, width);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip reaches width px past the child's bottom to fill the corner.
            // Example: right 100, bottom 200, width 2 paints x 100–102 down to y 202.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom() + width, paint);
            // The bottom strip spans the child's own width; the corner beyond it is already
            // covered by the right strip.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + width, paint);
        }
    }
}
