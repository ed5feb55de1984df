/*
 * Declares what a screen offers to the code driving it: progress, messages and a context, with
 * defaults for ending a refresh, getting the host activity and reporting the view as active.
 */
package com.melleria.shop.yz.base;

import android.app.Activity;
import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 基类视图顶层接口
 */
public interface BaseView {

    void showProgress();

    void hideProgress();

    void showMessage(String message);

    /**
     * Ends load-more when isLoadMore is true, otherwise ends refresh. A null layout is ignored.
     */
    default void finishSrl(boolean isLoadMore, SmartRefreshLayout refreshLayout) {
        if (refreshLayout != null && isLoadMore) refreshLayout.finishLoadMore();
        else if (refreshLayout != null) refreshLayout.finishRefresh();
    }

    default Activity getActivity() {
        return this instanceof Activity ? (Activity) this : null;
    }

    Context getContext();

    default boolean isActive() {
        return true;
    }
}
