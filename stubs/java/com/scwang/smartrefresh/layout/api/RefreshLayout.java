/* Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh.layout), written for this
 * project: what the listeners and the header/footer creators are handed. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Colour resources: the header's and footer's background, then their text. */
    RefreshLayout setPrimaryColorsId(int... colorIds);
}
