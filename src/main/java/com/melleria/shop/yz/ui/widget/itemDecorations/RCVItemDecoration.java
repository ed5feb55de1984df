/*
 * Applies the four fixed pixel insets unchanged to each item, so two neighbouring items are
 * separated by bottom plus top.
 */
package com.melleria.shop.yz.ui.widget.itemDecorations;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives every item the same four gaps (in px): top, left, right and bottom.
 */
public class RCVItemDecoration extends RecyclerView.ItemDecoration {

    private final int top;
    private final int left;
    private final int right;
    private final int bottom;

    /**
     * The arguments come in top, left, right, bottom order, while Rect.set below takes left, top,
     * right, bottom. The constructor order is the one to follow.
     */
    public RCVItemDecoration(int top, int left, int right, int bottom) {
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
