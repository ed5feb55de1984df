package com.melleria.shop.yz.haibe.ui.wieght;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * Makes smoothScrollToPosition on a vertical or horizontal list use a slower, density-scaled
 * scroll speed.
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {
    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            //每像素滚动耗时(毫秒)，按屏幕密度换算
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // At 480 dpi this gives 450/480 = 0.9375 ms per pixel, so 1000 px takes about 938
                // ms; at 160 dpi it gives 2.8125 ms per pixel.
                return 450f/(float) displayMetrics.densityDpi;
            }

        };

        /**
         * 设置滚动位置,下一次滚动到该位置
         */
        linearSmoothScroller.setTargetPosition(position);
        // Hands the scroller to the layout manager, which drives the scroll until the target
        // position is shown.
        startSmoothScroll(linearSmoothScroller);
    }
}
