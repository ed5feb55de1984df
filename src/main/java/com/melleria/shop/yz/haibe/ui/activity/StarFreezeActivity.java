/*
 * Shows a paged list of the user's frozen star trade records, with pull-to-refresh and load-more,
 * and lets the user cancel a record's order after a confirmation dialog. Presenter callbacks post
 * Messages to mHandler, which updates the list, the page counter and the empty-state view on the
 * main thread. Cancelling runs in a fixed order: an item click remembers the row and opens dialog
 * 51, onActivityResult calls cancelOrder for that row, and onCancelOrderSuccess posts message 2,
 * which reloads the list from page 0.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.TradeStarBean;
import com.melleria.shop.yz.haibe.presenter.TradeCheckPresenter;
import com.melleria.shop.yz.haibe.presenter.TradeStarsPresenter;
import com.melleria.shop.yz.haibe.presenter.impl.TradeCheckPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.TradeStarsPresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.haibe.ui.adapter.StarFreezeAdapter;
import com.melleria.shop.yz.haibe.ui.dialog.DialogShow;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.NullUtil;

import java.util.ArrayList;
import java.util.List;

public class StarFreezeActivity extends BaseActivity implements TradeStarsPresenter.View, TradeCheckPresenter.View {
    @BindView(R.id.rcv_history)
    RecyclerView rcvHistory;
    @BindView(R.id.srl_history)
    SmartRefreshLayout srlHistory;
    TradeStarsPresenter tradeStarsPresenter;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @Override
    protected int setLayout() {
        return R.layout.activity_star_freeze;
    }

    @Override
    protected int initTitle() {
        return R.string.star_freeze_title;
    }

    @Override
    protected boolean initWhiteBarColor() {
        return true;
    }

    @Override
    protected void initWidget() {

    }
    /**
     * Index of the next page to request. It starts at 0, becomes 1 after any first-page response
     * and grows by one with each appended page.
     */
    int page=0;

    TradeStarBean.DataBean dataBean;
    boolean isNext;
    StarFreezeAdapter starFreezeAdapter;
    /**
     * Backing list shared with starFreezeAdapter. It is cleared and refilled in place and never
     * reassigned, so the adapter keeps seeing the same list.
     */
    List<TradeStarBean.DataBean.ContentBean> contentBeanLis = new ArrayList<>();
    /**
     * Total page count from the latest response, which onLoadMore compares with page.
     */
    int totalPage;
    TradeCheckPresenter tradeCheckPresenter;
    @Override
    protected void initData() {
        tvNodata.setText("暂无星钻冻结记录");
        starFreezeAdapter = new StarFreezeAdapter(getContext(),contentBeanLis);
        tradeCheckPresenter = new TradeCheckPresenterImpl(this);
        tradeStarsPresenter = new TradeStarsPresenterImpl(this);
        rcvHistory.setAdapter(starFreezeAdapter);
        rcvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        // The first load asks for page 0 as a fresh query, not an append.
        tradeStarsPresenter.findADDUserStarsTrade(page,false);
    }

    @Override
    protected void initListener() {
        srlHistory.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 0 and turns load-more back on, because onLoadMore may
                // have switched it off after the last page.
                page = 0;
                srlHistory.setEnableLoadMore(true);
                tradeStarsPresenter.findADDUserStarsTrade(page,false);
            }
        });
        srlHistory.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests more only while page is below totalPage. Otherwise it switches
                // load-more off, closes the footer and shows a toast.
                if (page < totalPage){
                    // Worked case: with totalPage 3, the first response sets page to 1, load-more
                    // then fetches pages 1 and 2, leaving page at 3, and the next pull takes the
                    // else branch.
                    tradeStarsPresenter.findADDUserStarsTrade(page,true);
                }else{
                    srlHistory.setEnableLoadMore(false);
                    finishSrl(true,srlHistory);
                    makeText("已无更多数据");
                }
            }
        });
        starFreezeAdapter.setOnItemClickListener(new StarFreezeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The 51 passed here matches the case that onActivityResult handles. The clicked
                // row is kept in contentBean so that the result handler knows which order to
                // cancel.
                DialogShow.dialog(getActivity(),"确定删除此交易发布吗","取消","删除",51);
                contentBean = contentBeanLis.get(pos);
            }
        });
    }
    TradeStarBean.DataBean.ContentBean contentBean;
    /**
     * Runs on the main looper, so list and view updates happen on the UI thread whichever thread
     * the presenter calls back on. Message 1 carries a page result and message 2 a finished
     * cancel.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    dataBean = (TradeStarBean.DataBean) msg.obj;
                    // arg1 is 1 for an appended page and 0 for a fresh first page, as set in
                    // onStarFindSuccess.
                    isNext = msg.arg1 == 1;
                    finishSrl(isNext,srlHistory);
                    if (isNext){
                        page++;
                    }else{
                        // A fresh result replaces the rows and sets page to 1, the index of the
                        // next page to fetch.
                        page = 1;
                        contentBeanLis.clear();
                    }
                    finishSrl(isNext,srlHistory);
                    totalPage = dataBean.getTotalPages();
                    contentBeanLis.addAll(dataBean.getContent());
                    starFreezeAdapter.notifyDataSetChanged();
                    // The empty-state layout is shown only when no rows remain after this update.
                    llNodata.setVisibility(contentBeanLis.size()==0?android.view.View.VISIBLE:android.view.View.GONE);
                    break;
                case 2:
                    CustomToast.makeText("取消成功");
                    // After a cancel, the list is rebuilt from a fresh first page with load-more
                    // enabled again.
                    page = 0;
                    srlHistory.setEnableLoadMore(true);
                    tradeStarsPresenter.findADDUserStarsTrade(page,false);
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. For each of them contentBean is cleared afterwards,
        // so a later result cannot act on an earlier row.
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case 51:
                    // The cancel goes ahead only when the returned Intent has "click" set to true;
                    // a missing extra counts as false.
                    if (data.getBooleanExtra("click",false)){
                        tradeCheckPresenter.cancelOrder(NullUtil.getString(contentBean.getOrderNo()),false);
                    }
                    break;
            }
            contentBean = null;
        }
    }

    /**
     * Fields are written before the message is posted. The message also carries this response's
     * values, and the handler applies those, so a later response cannot change them.
     */
    @Override
    public void onStarFindSuccess(TradeStarBean.DataBean dataBean, boolean isNext) {
        this.dataBean = dataBean;
        this.isNext = isNext;
        Message message = new Message();
        message.what = 1;
        message.obj = dataBean;
        message.arg1 = isNext ? 1 : 0;
        mHandler.sendMessage(message);
    }

    @Override
    public void onStarFindFailed(String message, int code, boolean isNext) {
        // A failed page fetch still finishes the refresh layout, passing the same isNext flag the
        // request carried, and shows the error text through makeText.
        finishSrl(isNext,srlHistory);
        makeText(message);
    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onEventMainThread(Object result) {

    }

    @Override
    public void onCheckPaySuccess() {

    }

    @Override
    public void onShllCheckSuccess() {

    }

    @Override
    public void onCancelOrderSuccess() {
        // Posts message 2 so that the reload after a cancel runs on the main looper.
        Message message = new Message();
        message.what = 2;
        mHandler.sendMessage(message);
    }

    @Override
    public void onFailed(String message, int code, int type) {
        // Every failure from the check presenter, whatever its type, is only shown as its message
        // through makeText.
        makeText(message);
    }
}
