/*
 * Applies three fixed pixel insets to each item, left, top and right, with bottom 0, so items in a
 * vertical list are separated only by the top value.
 */
package com.melleria.shop.yz.ui.widget.itemDecorations;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives every item a left, a top and a right gap (in px).
 */
public class ViewItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;

    /**
     * The argument order left, top, right matches Rect.set.
     */
    public ViewItemDecoration(int left, int top, int right) {
        this.left = left;
        this.top = top;
        this.right = right;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(left, top, right, 0);
    }
}
