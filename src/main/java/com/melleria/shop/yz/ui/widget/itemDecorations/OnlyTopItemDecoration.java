/*
 * Gives each item a fixed top inset in px. RecyclerView zeroes the rect before asking, so left,
 * right and bottom stay 0.
 */
package com.melleria.shop.yz.ui.widget.itemDecorations;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives every item only a top gap (in px).
 */
public class OnlyTopItemDecoration extends RecyclerView.ItemDecoration {

    private final int top;

    public OnlyTopItemDecoration(int top) {
        this.top = top;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = top;
    }
}
