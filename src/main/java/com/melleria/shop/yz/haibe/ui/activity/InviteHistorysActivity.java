/*
 * Loads the user's invite reward records and lists them in a RecyclerView, showing the ll_nodata
 * view when there are none. initData starts the fetch through the presenter and gives the adapter
 * the shared dataBean list. The success callback refills that same list and posts a message, so
 * the main-looper handler refreshes the adapter and the empty view.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.InviteRewarBean;
import com.melleria.shop.yz.haibe.presenter.InviteRewardRecordPresenter;
import com.melleria.shop.yz.haibe.presenter.impl.InviteRewardRecordPresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.haibe.ui.adapter.InviteHistoryAdapter2;
import com.melleria.shop.yz.ui.widget.itemDecorations.RCVItemDecoration;
import com.melleria.shop.yz.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class InviteHistorysActivity extends BaseActivity implements InviteRewardRecordPresenter.View {
    @BindView(R.id.rcvIHistrys)
    RecyclerView rcvIHistrys;
    /**
     * The adapter holds this same list instance, so it is refilled in place and never replaced.
     */
    List<InviteRewarBean.DataBean> dataBean = new ArrayList<>();
    @BindView(R.id.ll_nodata)
    View noData;
    /**
     * Bound to the main looper, so the adapter refresh and the visibility change run on the UI
     * thread even when the callback arrives on another thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                inviteHistoryAdapter2.notifyDataSetChanged();
                // An empty result shows the no-data view and a non-empty one hides it; the view
                // changes only after a successful fetch.
                noData.setVisibility(dataBean.size() == 0 ? View.VISIBLE : View.GONE);
            }
        }
    };
    InviteRewardRecordPresenter inviteRewardRecordPresenter;
    InviteHistoryAdapter2 inviteHistoryAdapter2;

    @Override
    protected void initWidget() {

    }

    @Override
    protected int initTitle() {
        return R.string.invite_history ;
    }

    @Override
    protected void initData() {
        inviteRewardRecordPresenter = new InviteRewardRecordPresenterImpl(this);
        inviteRewardRecordPresenter.findRecord();
        inviteHistoryAdapter2 = new InviteHistoryAdapter2(getContext(), dataBean);
        rcvIHistrys.setAdapter(inviteHistoryAdapter2);
        rcvIHistrys.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvIHistrys.addItemDecoration(new RCVItemDecoration(DensityUtils.dp2px(getContext(), 10), DensityUtils.dp2px(getContext(), 10), DensityUtils.dp2px(getContext(), 10), 0));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean initWhiteBarColor() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.item_recyclearview;
    }

    @Override
    public void onEventMainThread(Object o) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onFindInviteRewardSuccess(List<InviteRewarBean.DataBean> data) {
        // Clearing and then adding keeps the list instance the adapter holds; a null data would
        // make addAll throw.
        dataBean.clear();
        dataBean.addAll(data);
        Message message=new Message();
        message.what=1;
        mHandler.sendMessage(message);
    }

    /**
     * On failure nothing is shown, and the list and empty view stay as they were.
     */
    @Override
    public void onFindInviteRewarFailed(String msg) {

    }
}
