/* Stand-in for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh.layout), written for
 * this project: called when a refresh starts. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
