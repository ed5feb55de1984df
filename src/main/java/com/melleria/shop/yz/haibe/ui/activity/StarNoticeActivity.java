/*
 * Shows a paged list of trade notice messages, 20 per request, with pull-to-refresh and load-more.
 * Presenter callbacks store the response in fields and post message 1 to mHandler. The handler
 * replaces or extends the rows, updates the page counters and the empty-state view, and saves the
 * total element count under "MSG_NUM" through SPUtils.
 */
package com.melleria.shop.yz.haibe.ui.activity;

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
import com.melleria.shop.yz.haibe.bean.MsgBean;
import com.melleria.shop.yz.haibe.presenter.SrarMessagePresenter;
import com.melleria.shop.yz.haibe.presenter.impl.SrarMessagePresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.haibe.ui.adapter.NoticAdapter;
import com.melleria.shop.yz.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class StarNoticeActivity extends BaseActivity implements SrarMessagePresenter.View {
    @BindView(R.id.rcv_notic)
    RecyclerView rcvNotic;
    SrarMessagePresenter srarMessagePresenter;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @Override
    protected int setLayout() {
        return R.layout.activity_starnotic;
    }

    @Override
    protected int initTitle() {
        return R.string.star_notice_title;
    }

    @Override
    protected boolean initWhiteBarColor() {
        return true;
    }

    @Override
    protected void initWidget() {

    }
    NoticAdapter noticAdapter;
    boolean isNext;
    MsgBean.DataBean dataBean;
    List<MsgBean.DataBean.ContentBean> contentBeans = new ArrayList<>();
    /**
     * Index of the next page to request. It is 0 at start and on refresh, 1 after a fresh
     * response, then one more for each appended page.
     */
    int page;
    /**
     * Holds the response's total element count, as set in mHandler, not a page count.
     */
    int totalPage;
    @Override
    protected void initData() {
        tvNodata.setText("没有交易通知信息");
        srarMessagePresenter = new SrarMessagePresenterImpl(this);
        // The first request goes out before the adapter exists. Its response is applied through
        // mHandler on the main looper, so when initData runs on the main thread the adapter is set
        // before the result is handled.
        srarMessagePresenter.findMessage(page,20,false);
        noticAdapter = new NoticAdapter(getContext(),contentBeans);
        rcvNotic.setAdapter(noticAdapter);
        rcvNotic.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initListener() {
        srLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                srarMessagePresenter.findMessage(page,20,false);
            }
        });
        srLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // This test equals page < totalPage. Worked case: with a total of 45, the first
                // response sets page to 1, and load-more keeps requesting until page reaches 45.
                // The else branch leaves load-more enabled, so each further pull lands there
                // again.
                if (page<=totalPage-1){
                    srarMessagePresenter.findMessage(page,20,true);
                }else{
                    finishSrl(true,srLayout);
                    makeText("已无更多数据");
                }
            }
        });
    }

    @Override
    public void onFindSuccess(MsgBean.DataBean dataBean, boolean isNext) {
        // The handler reads dataBean and isNext from these fields, not from the message, so it
        // applies whatever values are stored when it runs.
        this.dataBean = dataBean;
        this.isNext = isNext;
        Message message = new Message();
        message.what = 1;
        mHandler.sendMessage(message);
    }

    @Override
    public void onFindFailed(String message, int code, boolean isNext) {
        // A failed fetch still finishes the refresh layout with the request's isNext flag and
        // shows the error text.
        finishSrl(isNext,srLayout);
        makeText(message);
    }
    /**
     * Runs on the main looper, so the list and view updates below happen on the UI thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    finishSrl(isNext,srLayout);
                    if (isNext){
                        page++;
                    }else{
                        contentBeans.clear();
                        page = 1;
                    }
                    // Rows are added after the clear above, so a fresh response replaces the list
                    // and an appended one extends it.
                    contentBeans.addAll(dataBean.getContent());
                    totalPage = dataBean.getTotalElements();
                    noticAdapter.notifyDataSetChanged();
                    // The same total element count is also persisted under the key "MSG_NUM".
                    SPUtils.put(getContext(),"MSG_NUM",dataBean.getTotalElements());
                    llNodata.setVisibility(contentBeans.size()==0?android.view.View.VISIBLE:android.view.View.GONE);
                    break;
            }
        }
    };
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
