/*
 * Hosts a list screen with pull-to-refresh and load-more gestures, both switched off at start-up.
 * A refresh gesture resets mCurPage to 0, turns load-more back on and calls refreshListener. A
 * load-more gesture calls loadMoreListener only while mCurPage is below mTotalPages; otherwise it
 * ends the load, disables load-more and shows a no-more-data toast. Nothing here advances mCurPage
 * or finishes a successful load, so the two hooks carry that work.
 */
package com.melleria.shop.yz.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.util.CustomToast;

public class BaseRecyclerNoToolActivity extends BaseActivity {

    @BindView(R.id.rcvList)
    public RecyclerView rcvList;
    @BindView(R.id.srLayout)
    public SmartRefreshLayout srLayout;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;
    @BindView(R.id.rlRoot)
    public RelativeLayout rlRoot;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_recycler;
    }

    @Override
    protected void initWidget() {
        // Both gestures start disabled. A later refresh turns load-more back on, but refresh
        // itself stays off unless it is enabled elsewhere.
        srLayout.setEnableLoadMore(false);
        srLayout.setEnableRefresh(false);
    }

    @Override
    protected void initData() {

    }

    public void setBackgroundColor(int color) {
        // color is a color resource id resolved through the resources, not a raw ARGB value.
        rlRoot.setBackgroundColor(getResources().getColor(color));
    }

    public void setMTop(int m) {
        // New params replace the list's existing ones, so any size or layout rules from the XML
        // are lost. m is the top margin in pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, m, 0, 0);
        rcvList.setLayoutParams(params);
    }

    /**
     * 上拉加载更多
     *
     * @param refreshLayout
     */
    public void loadMoreListener(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    public void refreshListener(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    protected void initListener() {
        srLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mCurPage = 0;
                refreshLayout.setEnableLoadMore(true);
                refreshListener(refreshLayout);
            }
        });

        srLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Equivalent to mCurPage < mTotalPages. With mTotalPages 3, pages 0 to 2 load, and
                // at 3 loading stops.
                if (mCurPage <= mTotalPages-1) {
                    loadMoreListener(refreshLayout);
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setEnableLoadMore(false);
                    CustomToast.makeText("已无更多数据");
                }
            }
        });
    }
}
