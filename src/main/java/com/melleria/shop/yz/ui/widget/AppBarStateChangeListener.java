package com.melleria.shop.yz.ui.widget;

import android.support.design.widget.AppBarLayout;

/**
 * Turns AppBarLayout offsets into a state: SHOW when fully expanded, HIDE when fully collapsed,
 * IDLE in between. Offsets are passed on as positive distances from the expanded position.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        IDLE, HIDE, SHOW
    }

    private State mCurrentState;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int offset = Math.abs(verticalOffset);
        int range = appBarLayout.getTotalScrollRange();
        State state = offset == 0 ? State.SHOW : offset >= range ? State.HIDE : State.IDLE;
        // IDLE is reported on every move, so a listener can follow the offset while the bar slides.
        if (state != mCurrentState || state == State.IDLE) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state, offset);
        }
        onExactnessStateChanged(appBarLayout, state, offset, range);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);

    public abstract void onExactnessStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset, int totalScrollRange);
}
