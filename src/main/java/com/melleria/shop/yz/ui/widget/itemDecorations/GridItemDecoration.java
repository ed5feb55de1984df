package com.melleria.shop.yz.ui.widget.itemDecorations;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing in a grid: a horizontal gap (in px) between columns and a vertical one between
 * rows, none at the outer edges. The column count comes from the GridLayoutManager.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;

    public GridItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spans = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        int column = position % spans;
        // Each column gives up the same width, e.g. 3 columns, 30 px gap: 0/20, 10/10, 20/0.
        outRect.left = column * horizontal / spans;
        outRect.right = horizontal - (column + 1) * horizontal / spans;
        outRect.top = position < spans ? 0 : vertical;
    }
}
