/*
 * Shows a paged list of agent entries together with the user's divide total. initData creates two
 * presenters, requests the user record and the first page, and attaches the adapter to the shared
 * contentBeanList; the presenters answer through the View callbacks below. Further pages come from
 * the refresh layout's load-more gesture, compared against the mCurPage and mTotalPages counters
 * that onFindSuccess updates from each response. Pull-to-refresh is switched off, so rows are only
 * ever appended.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseActivity;
import com.melleria.shop.yz.entity.AgentBean;
import com.melleria.shop.yz.entity.UserBean;
import com.melleria.shop.yz.presenter.OAgentPresenter;
import com.melleria.shop.yz.presenter.UserInfoPresenter;
import com.melleria.shop.yz.presenter.impl.OAgentPresenterImpl;
import com.melleria.shop.yz.presenter.impl.UserInfoPresenterImpl;
import com.melleria.shop.yz.ui.adapter.AgentAdapter;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.List;

public class DLSActivity extends BaseActivity implements OAgentPresenter.View, UserInfoPresenter.View {
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.rcvList)
    RecyclerView rcvList;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    UserInfoPresenter userInfoPresenter;
    OAgentPresenter oAgentPresenter;
    /**
     * Shared by reference with AgentAdapter; appending here and then calling notifyDataSetChanged
     * is how new rows appear.
     */
    List<AgentBean.ContentBean> contentBeanList = new ArrayList<>();
    AgentAdapter agentAdapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_dls;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initData() {
        tvTitleName.setText("代理商中心");
        oAgentPresenter = new OAgentPresenterImpl(this);
        userInfoPresenter = new UserInfoPresenterImpl(this);
        userInfoPresenter.findByUserId();
        // The first request passes false for load-more, so its success handler resets mCurPage to
        // 1.
        oAgentPresenter.findList(mCurPage, 1, false);
        // The adapter is stored in a field in the same step, because onFindSuccess needs it to
        // refresh the list.
        rcvList.setAdapter(agentAdapter = new AgentAdapter(getContext(), contentBeanList));
        rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        srLayout.setEnableRefresh(false);
    }

    @Override
    protected void initListener() {
        srLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with mTotalPages 3, requests go out while mCurPage is 1 or 2; at 3 the
                // else branch ends loading, disables the gesture and shows a toast.
                if (mCurPage <= mTotalPages - 1) {
                    oAgentPresenter.findList(mCurPage, 1, true);
                } else {
                    refreshLayout.finishLoadMore();
                    // Disabling load-more stops the gesture from firing again once every page has
                    // been loaded.
                    refreshLayout.setEnableLoadMore(false);
                    CustomToast.makeText("已无更多数据");
                }
            }
        });
    }

    @OnClick({R.id.rlBack, R.id.tvRightName})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvRightName:
                skipActivity(TixianActivity.class);
                break;
        }
    }


    @Override
    public void onFindSuccess(AgentBean agentBean, boolean isLoadMore) {
        // The page counter moves only after a successful load-more, so a failed request leaves it
        // unchanged and the same page number is sent on the next attempt.
        if (isLoadMore) {
            mCurPage++;
        } else {
            mCurPage = 1;
        }
        contentBeanList.addAll(agentBean.getContent());
        // The total is refreshed from every response, so the end-of-list check always uses the
        // latest count.
        mTotalPages = agentBean.getTotalPages();
        agentAdapter.notifyDataSetChanged();
        // Ends the footer's loading state for both the first page and later pages.
        srLayout.finishLoadMore();

    }

    @Override
    public void onFindFailed(String err) {
        // On failure only the loading state ends; the list and both counters stay as they were.
        srLayout.finishLoadMore();
        CustomToast.makeText(err);
    }

    @Override
    public void onFindByUserIdSuccess(UserBean userBean) {
        tvPrice.setText(TextHelp.getNum(userBean.getDivideTotalAmount(), 2));
    }

    @Override
    public void onFindByUserIdFailed(String err) {

    }
}
