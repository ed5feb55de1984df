package com.melleria.shop.yz.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars showing a rating; the rating is rounded to whole stars.
 */
public class StarController extends LinearLayout {

    public StarController(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 5; i++) {
            addView(new ImageView(context));
        }
        showStarNum(0);
    }

    public void showStarNum(double num) {
        long lit = Math.round(num);
        for (int i = 0; i < 5; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < lit ? android.R.drawable.star_on : android.R.drawable.star_off);
        }
    }
}
