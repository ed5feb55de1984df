/*
 * Builds its children in code: a back arrow on the left, 48 dp high; the title, centred; and a
 * menu text on the right, hidden until setMenuText is called. Taps on the back arrow and the title
 * go to one OnToolClickListener, and taps on the menu go to OnToolMenuClickListener. When no
 * listener is set, the taps do nothing. The background is made white only when the layout gave
 * none.
 */
package com.melleria.shop.yz.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melleria.shop.yz.R;

/**
 * Title bar of the shop screens: a back arrow on the left, the title in the middle and an
 * optional text menu on the right. Taps go to the listeners the screen sets.
 */
public class HeadTool extends RelativeLayout {

    private final TextView tvName;
    private final TextView tvMenu;
    private OnToolClickListener toolClickListener;
    private OnToolMenuClickListener menuClickListener;

    public HeadTool(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All sizes are in dp and turned into px, e.g. density 2 gives 28 px padding and a 96 px
        // height.
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (14 * density);
        setMinimumHeight((int) (48 * density));
        // The super constructor has already applied any background from the layout attributes, so
        // that one is kept.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        ImageView ivBack = new ImageView(context);
        ivBack.setId(R.id.iv_back);
        ivBack.setImageResource(R.drawable.iv_back);
        ivBack.setPadding(pad, 0, pad, 0);
        ivBack.setOnClickListener(v -> {
            if (toolClickListener != null) toolClickListener.onBackClick();
        });
        addView(ivBack, new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (48 * density)));

        tvName = new TextView(context);
        tvName.setTextColor(Color.BLACK);
        tvName.setTextSize(17);
        tvName.setOnClickListener(v -> {
            if (toolClickListener != null) toolClickListener.onNameClick();
        });
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred in the whole bar, regardless of how wide the back arrow and the menu are.
        lp.addRule(CENTER_IN_PARENT);
        addView(tvName, lp);

        tvMenu = new TextView(context);
        tvMenu.setTextColor(Color.DKGRAY);
        tvMenu.setGravity(Gravity.CENTER_VERTICAL);
        tvMenu.setPadding(pad, 0, pad, 0);
        // Hidden until setMenuText makes it visible.
        tvMenu.setVisibility(GONE);
        tvMenu.setOnClickListener(v -> {
            if (menuClickListener != null) menuClickListener.onMenuClickListener();
        });
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (48 * density));
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(tvMenu, lp);
    }

    /**
     * resId is a string resource id.
     */
    public void setTitleName(int resId) {
        tvName.setText(resId);
    }

    public void setTitleName(String name) {
        tvName.setText(name);
    }

    /**
     * @param colorRes a colour resource id for the bar's background
     */
    public void setColor(int colorRes) {
        // Resolves the id through Resources, so passing a colour value instead of a resource id
        // fails the lookup.
        setBackgroundColor(getResources().getColor(colorRes));
    }

    /**
     * Makes the menu visible even for empty text, and nothing here hides it again.
     */
    public void setMenuText(String text) {
        tvMenu.setText(text);
        tvMenu.setVisibility(VISIBLE);
    }

    public void setToolClickListener(OnToolClickListener listener) {
        this.toolClickListener = listener;
    }

    public void setToolMenuClickListener(OnToolMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    /**
     * One listener handles both the back arrow and title taps.
     */
    public interface OnToolClickListener {
        void onBackClick();

        void onNameClick();
    }

    public interface OnToolMenuClickListener {
        void onMenuClickListener();
    }
}
