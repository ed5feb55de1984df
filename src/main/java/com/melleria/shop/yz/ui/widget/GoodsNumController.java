/*
 * Builds three TextViews in code: "-", the count and "+". The two outer ones share one click
 * handler, created in button() with a step of -1 or +1. That handler refuses to go below 1,
 * updates the count through setNum and only then tells the listener, so the listener sees the new
 * value.
 */
package com.melleria.shop.yz.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity stepper: "-", the count and "+". The count never goes below 1; each step is reported to
 * the listener, setNum is not.
 */
public class GoodsNumController extends LinearLayout {

    private final TextView tvNum;
    private int num = 1;
    /**
     * May stay null; steps then only update the shown count.
     */
    private GoodNumListener listener;

    public GoodsNumController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        button("-", -1);
        // Step 0 gives the middle label no click handler. Its TextView is kept so setNum can
        // change the text.
        tvNum = button("1", 0);
        button("+", 1);
    }

    private TextView button(String text, final int step) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER);
        // A 28 dp minimum width turned into px, e.g. 84 px at density 3.
        tv.setMinWidth((int) (28 * getResources().getDisplayMetrics().density));
        if (step != 0) {
            tv.setOnClickListener(v -> {
                // Example: with num 1, "-" would give 0, so nothing changes and no callback fires.
                if (num + step < 1) return;
                setNum(num + step);
                if (listener != null) listener.onNumChange(num);
            });
        }
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return tv;
    }

    /**
     * Not checked against the lower bound; any value is shown as given. Later taps check against
     * it: from 0, "-" is ignored and "+" gives 1.
     */
    public void setNum(int num) {
        this.num = num;
        tvNum.setText(String.valueOf(num));
    }

    public void setOnGoodNumListener(GoodNumListener listener) {
        this.listener = listener;
    }

    public interface GoodNumListener {
        void onNumChange(int num);
    }
}
