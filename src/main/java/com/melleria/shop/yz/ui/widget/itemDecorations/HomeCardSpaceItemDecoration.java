package com.melleria.shop.yz.ui.widget.itemDecorations;

/**
 * Spacing of a card list: a gap (in px) above each card and equal gaps on both sides.
 */
public class HomeCardSpaceItemDecoration extends HomeSpaceItemDecoration {

    public HomeCardSpaceItemDecoration(int space, int side) {
        super(space, side);
    }
}
