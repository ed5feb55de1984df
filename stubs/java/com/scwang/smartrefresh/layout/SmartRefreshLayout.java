/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project: a
 * FrameLayout around its content that shows the header while refreshing and the footer while loading
 * more. autoRefresh()/autoLoadMore() start them, as a user's pull would; the app's finish calls end them. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * There is no touch or scroll handling here, so a refresh or load-more starts only through
 * autoRefresh or autoLoadMore. SmartRefreshLayout itself starts them when the user pulls and, by
 * default, when the content is scrolled to its end.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private View header, footer;
    private int[] colors;
    private boolean enableRefresh = true, enableLoadMore = true, refreshing, loading;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = addIndicator(headerCreator == null ? new ClassicsHeader(context)
                : (View) headerCreator.createRefreshHeader(context, this), Gravity.TOP);
        footer = addIndicator(footerCreator == null ? new ClassicsFooter(context)
                : (View) footerCreator.createRefreshFooter(context, this), Gravity.BOTTOM);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    private View addIndicator(View v, int gravity) {
        v.setVisibility(GONE);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        paint(v);
        return v;
    }

    private void paint(View v) {
        if (v == null || colors == null) return;
        v.setBackgroundColor(colors[0]);
        if (colors.length > 1 && v instanceof TextView) ((TextView) v).setTextColor(colors[1]);
    }

    private static void reveal(View v, boolean shown) {
        v.setVisibility(shown ? VISIBLE : GONE);
        if (shown) v.bringToFront();
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) colors[i] = getResources().getColor(colorIds[i]);
        paint(header);
        paint(footer);
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /** Starts a refresh unless it is disabled or one is running; false when nothing started. */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) return false;
        refreshing = true;
        reveal(header, true);
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    /** Starts loading more unless it is disabled or a refresh or load is running. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || refreshing || loading) return false;
        loading = true;
        reveal(footer, true);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        return true;
    }

    /**
     * The header and footer are hidden at once on finish. The library first shows their finished
     * state and then animates them away.
     */
    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        reveal(header, false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        reveal(footer, false);
        return this;
    }
}
