package com.melleria.shop.yz.ui.widget.itemDecorations;

/**
 * The same gap (in px) between the columns and between the rows of a grid.
 */
public class SpaceItemDecoration extends GridItemDecoration {

    public SpaceItemDecoration(int space) {
        super(space, space);
    }
}
