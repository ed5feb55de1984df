/* Stand-in for SmartRefreshLayout's ClassicsFooter (com.scwang.smartrefresh.layout), written for
 * this project: a text line with a sync icon shown while loading more. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
        setText("正在加载...");
        setGravity(Gravity.CENTER);
        setPadding(0, 30, 0, 30);
    }

    /** Sizes the icon, in dp. */
    public ClassicsFooter setDrawableSize(int dp) {
        int px = (int) (dp * getResources().getDisplayMetrics().density);
        Drawable icon = getResources().getDrawable(android.R.drawable.ic_popup_sync);
        icon.setBounds(0, 0, px, px);
        setCompoundDrawables(icon, null, null, null);
        return this;
    }
}
