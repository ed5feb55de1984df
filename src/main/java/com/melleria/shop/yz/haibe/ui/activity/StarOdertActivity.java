/*
 * Shows the user's star trade records in three tabs (all, buy, sell), each loaded page by page
 * with pull-to-refresh and load-more. After the first load, tab clicks, refresh and load-more all
 * go through notifyTab, which marks the selected tab and calls the presenter query for nowTab and
 * page. Responses are stored in fields and handled by mHandler on the main looper. The handler
 * replaces or extends the shared list and updates the page counters and the empty-state view.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.TradeStarBean;
import com.melleria.shop.yz.haibe.presenter.TradeStarsPresenter;
import com.melleria.shop.yz.haibe.presenter.impl.TradeStarsPresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.haibe.ui.adapter.StarOrderAdapter;
import com.melleria.shop.yz.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class StarOdertActivity extends BaseActivity implements TradeStarsPresenter.View {
    /**
     * Tab indexes. Their order matches the id order of tabs and views below, so one index selects
     * both a label and its indicator.
     */
    private static final int ALL = 0;
    private static final int BUY = 1;
    private static final int SHELL = 2;
    @BindViews({ R.id.tv_all, R.id.tv_buy, R.id.tv_shell })
    List<TextView> tabs;
    @BindViews({ R.id.view_all, R.id.view_buy, R.id.view_shell })
    List<android.view.View> views;
    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;
    TradeStarsPresenter tradeStarsPresenter;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.srl_order)
    SmartRefreshLayout srlOrder;
    private CountDownTimer mTimer;
    @Override
    protected int setLayout() {
        return R.layout.activity_starorder;
    }

    @Override
    protected int initTitle() {
        return R.string.star_order_title;
    }

    @Override
    protected boolean initWhiteBarColor() {
        return true;
    }

    @Override
    protected void initWidget() {

    }
    List<TradeStarBean.DataBean.ContentBean> dataBeans = new ArrayList<>();
    StarOrderAdapter starOrderAdapter;
    /**
     * Index of the selected tab, one of ALL, BUY or SHELL. Refresh and load-more reuse it.
     */
    int nowTab = 0;
    TradeStarBean.DataBean dataBean;
    @Override
    protected void initData() {
        tvNodata.setText("暂无交易记录");
        tradeStarsPresenter = new TradeStarsPresenterImpl(this);
        // The first load runs the ALL query for page 0 without calling notifyTab, so the tab
        // highlight stays as the layout sets it.
        tradeStarsPresenter.findUserStarsTrade("",page,false);
        starOrderAdapter = new StarOrderAdapter(getContext(),dataBeans);
        rcvOrder.setAdapter(starOrderAdapter);
        rcvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initListener() {
        srlOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reloads the current tab from page 0 as a fresh query.
                page = 0;
                notifyTab(nowTab,false);
            }
        });
        srlOrder.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Worked case: with totalPage 2, the first response sets page to 1. Load-more
                // fetches page 1 and sets page to 2, and the next pull fails 2 <= 1 and ends in
                // the else branch.
                if (page<=totalPage-1){
                    notifyTab(nowTab,true);
                }else{
                    finishSrl(true,srlOrder);
                    makeText("已无更多数据");
                }
            }
        });
    }
    boolean isNext;
    /**
     * Index of the next page to request. Tab clicks and refresh reset it to 0, a fresh response
     * sets it to 1, and each appended page raises it by one.
     */
    int page = 0;
    int totalPage = 0;

    @OnClick({ R.id.rl_all, R.id.rl_buy, R.id.rl_shell })
    public void onClick(android.view.View view) {
        // Switching tabs always starts from page 0 with a fresh query, so the old tab's rows are
        // cleared when the response arrives.
        page = 0;
        switch (view.getId()) {
            case R.id.rl_all:
                notifyTab(0,false);
                break;
            case R.id.rl_buy:
                notifyTab(1,false);
                break;
            case R.id.rl_shell:
                notifyTab(2,false);
                break;
        }
    }
    private void notifyTab(int pos,boolean isNext) {
        nowTab = pos;
        // All labels are greyed and all indicators hidden first; only the selected pair is
        // highlighted at the end.
        for (TextView textView : tabs) {
            textView.setTextColor(getResources().getColor(R.color.purple_false));
        }
        for (android.view.View view : views) {
            view.setVisibility(android.view.View.GONE);
        }
        switch (nowTab) {
            case ALL:
                tradeStarsPresenter.findUserStarsTrade("", page, isNext);
                break;
            case BUY:
                tradeStarsPresenter.findBuyUserStarsTrade("", page, isNext);
                break;
            case SHELL:
                // The sell query takes the user id as a string. It is read from SPUtils under
                // "userId", with -1 when none is saved, which is sent as "-1".
                int userId = (int) SPUtils.get(getContext(),"userId",-1);
                tradeStarsPresenter.findSellUserStarsTrade(userId+"", "", page, isNext);
                break;
        }
        tabs.get(nowTab).setTextColor(getResources().getColor(R.color.purple));
        views.get(nowTab).setVisibility(android.view.View.VISIBLE);
    }

    /**
     * Runs on the main looper, so list and view updates happen on the UI thread whichever thread
     * the presenter calls back on.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // finishSrl gets the isNext stored by onStarFindSuccess, so it matches the
                    // request that produced this response.
                    finishSrl(isNext,srlOrder);
                    if (isNext){
                        page++;
                    }else{
                        dataBeans.clear();
                        page = 1;
                    }
                    // Here totalPage is a page count, which onLoadMore compares with page.
                    totalPage = dataBean.getTotalPages();
                    dataBeans.addAll(dataBean.getContent());
                    starOrderAdapter.notifyDataSetChanged();
                    llNodata.setVisibility(dataBeans.size()==0?android.view.View.VISIBLE:android.view.View.GONE);
                    break;
            }
        }
    };
    @Override
    public void onStarFindSuccess(TradeStarBean.DataBean dataBean, boolean isNext) {
        this.dataBean = dataBean;
        // The handler reads these fields, not the message, so it uses whatever values are stored
        // when it runs.
        this.isNext = isNext;
        Message message = new Message();
        message.what = 1;
        mHandler.sendMessage(message);
    }

    @Override
    public void onStarFindFailed(String message, int code, boolean isNext) {
        // A failed fetch still finishes the refresh layout with the request's isNext flag and
        // shows the error text.
        finishSrl(isNext,srlOrder);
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
}
