package com.melleria.shop.yz.ui.widget.itemDecorations;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of a vertical list: a gap (in px) above each item and equal gaps on both sides. With
 * firstTop false the first item gets no top gap.
 */
public class HomeSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int side;
    private final boolean firstTop;

    public HomeSpaceItemDecoration(int space, int side) {
        this(space, side, true);
    }

    public HomeSpaceItemDecoration(int space, int side, boolean firstTop) {
        this.space = space;
        this.side = side;
        this.firstTop = firstTop;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean first = parent.getChildAdapterPosition(view) == 0;
        outRect.set(side, first && !firstTop ? 0 : space, side, 0);
    }
}
