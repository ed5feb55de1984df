package com.melleria.shop.yz.ui.widget.itemDecorations;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of a card list: each card gets the same gap (in px) above and on both sides, and the
 * last one also below.
 */
public class CardSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public CardSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean last = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
        outRect.set(space, space, space, last ? space : 0);
    }
}
