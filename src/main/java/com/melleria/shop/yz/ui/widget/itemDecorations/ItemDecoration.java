package com.melleria.shop.yz.ui.widget.itemDecorations;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives every item a top gap and equal left and right gaps (in px).
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final int top;
    private final int side;

    public ItemDecoration(int top, int side) {
        this.top = top;
        this.side = side;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(side, top, side, 0);
    }
}
