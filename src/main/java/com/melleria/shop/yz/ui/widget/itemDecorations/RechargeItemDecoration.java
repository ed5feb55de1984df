package com.melleria.shop.yz.ui.widget.itemDecorations;

/**
 * The same gap (in px) between the columns and between the rows of the top-up price grid.
 */
public class RechargeItemDecoration extends GridItemDecoration {

    public RechargeItemDecoration(int space) {
        super(space, space);
    }
}
