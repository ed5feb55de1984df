package com.melleria.shop.yz.haibe.ui.wieght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Area of tappable bubbles, one child view each. A tapped bubble floats up, fades and is removed;
 * the listener gets its index and its text (the amount it holds). When the last bubble is gone
 * the over-listener is told.
 */
public class WaterView extends FrameLayout {

    private OnItemClickListener onItemClickListener;
    private OnItemClickOverListener onItemClickOverListener;

    public WaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(this::collect);
    }

    private void collect(final View bubble) {
        bubble.setOnClickListener(null);
        int position = indexOfChild(bubble);
        String remarks = bubble instanceof TextView ? ((TextView) bubble).getText().toString() : String.valueOf(bubble.getTag());
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, remarks);
        }
        bubble.animate().translationY(-getHeight()).alpha(0).setDuration(600).withEndAction(() -> {
            removeView(bubble);
            if (getChildCount() == 0 && onItemClickOverListener != null) {
                onItemClickOverListener.onOver();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemClickOverListener(OnItemClickOverListener listener) {
        this.onItemClickOverListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String remarks);
    }

    public interface OnItemClickOverListener {
        void onOver();
    }
}
