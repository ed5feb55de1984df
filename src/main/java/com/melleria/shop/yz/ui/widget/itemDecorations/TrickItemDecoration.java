package com.melleria.shop.yz.ui.widget.itemDecorations;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of a horizontal strip: a gap (in px) left of every item and an end gap right of the
 * last one.
 */
public class TrickItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int end;

    public TrickItemDecoration(int space, int end) {
        this.space = space;
        this.end = end;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = space;
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.right = end;
        }
    }
}
