/*
 * List-screen base that adds a SmartRefreshLayout, a RecyclerView, a no-data view and a root
 * layout, all from activity_my_recycler. Refresh and load-more start disabled; the listeners reset
 * or check the paging fields from BaseActivity and hand the work to refreshListener and
 * loadMoreListener, which are empty here for subclasses to fill.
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

public class BaseRecyclerActivity extends BaseHeadToolActivity {

     @BindView(R.id.srLayout)
     public SmartRefreshLayout srLayout;
     @BindView(R.id.rcvList)
     public RecyclerView rcvList;
     @BindView(R.id.llNoData)
    public LinearLayout llNoData;
     @BindView(R.id.rlRoot)
    public RelativeLayout rlRoot;

    @Override
    protected void initWidget() {
        // Both gestures stay off until a subclass enables them.
        srLayout.setEnableLoadMore(false);
        srLayout.setEnableRefresh(false);
    }

    public void setBackgroundColor(int color) {
        // color is a color resource id, resolved through getResources().
        rlRoot.setBackgroundColor(getResources().getColor(color));
    }

    public void setMTop(int top) {
        // Replaces the list's layout params with new wrap-content ones carrying only a top margin,
        // so any size or rules set in the layout file no longer apply.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, top, 0, 0);
        rcvList.setLayoutParams(lp);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_recycler;
    }

    @Override
    protected void initListener() {
        // Keeps the back-button handling from BaseHeadToolActivity.
        super.initListener();
        srLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Page resets to 0 and load-more is re-enabled, since reaching the last page turns
                // it off.
                mCurPage = 0;
                refreshlayout.setEnableLoadMore(true);
                refreshListener(refreshlayout);
            }
        });
        srLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Loads while mCurPage < mTotalPages: with 3 pages, pages 0 to 2 load and at 3 the
                // toast shows and load-more turns off. mCurPage is not advanced here, and with
                // mTotalPages left at 0 the first load-more already stops.
                if(mCurPage <= mTotalPages-1) {
                    loadMoreListener(refreshlayout);
                } else {
                    refreshlayout.finishLoadMore();
                    refreshlayout.setEnableLoadMore(false);
                    CustomToast.makeText("已无更多数据");
                }
            }
        });
    }

    public void refreshListener(@NonNull RefreshLayout refreshlayout){

    }
    public void loadMoreListener(@NonNull RefreshLayout refreshlayout){

    }
}
