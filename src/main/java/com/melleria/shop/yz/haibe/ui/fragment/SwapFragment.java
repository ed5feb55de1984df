/*
 * Shows a pageable list of trade offers next to a price-history line chart, and runs the flow for
 * taking an offer: trade-password check, real-name verification token, a payment sheet, then a
 * password collected through an event and sent with the order. Presenter callbacks store their
 * result in a field and post a numbered Message to mHandler, which updates views on the main
 * looper: 1 list page, 2 unread notice badge, 3 verification result, 4 chart, 5 open the
 * transaction screen. page and totalPage drive paging, contentBean and orderNo hold the chosen
 * offer, and toCheck and isCheck decide what a token response does.
 */
package com.melleria.shop.yz.haibe.ui.fragment;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.security.rp.RPSDK;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.KeyPBean;
import com.melleria.shop.yz.haibe.bean.MsgBean;
import com.melleria.shop.yz.haibe.bean.TradeReportBean;
import com.melleria.shop.yz.haibe.bean.TradeStarBean;
import com.melleria.shop.yz.haibe.bean.UserBean;
import com.melleria.shop.yz.haibe.bean.VerifiedReal;
import com.melleria.shop.yz.haibe.even.DialogEvent;
import com.melleria.shop.yz.haibe.even.MainEvent;
import com.melleria.shop.yz.haibe.even.PayEvent;
import com.melleria.shop.yz.haibe.presenter.RealAuthPresenter;
import com.melleria.shop.yz.haibe.presenter.RealAuthStatusPersenter;
import com.melleria.shop.yz.haibe.presenter.ReceiveOrderPresenter;
import com.melleria.shop.yz.haibe.presenter.SrarMessagePresenter;
import com.melleria.shop.yz.haibe.presenter.TradeReportPresenter;
import com.melleria.shop.yz.haibe.presenter.TradeStarsPresenter;
import com.melleria.shop.yz.haibe.presenter.UserPresenter;
import com.melleria.shop.yz.haibe.presenter.impl.RealAuthPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.RealAuthStatusPersenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.ReceiveOrderPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.SrarMessagePresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.TradeReportPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.TradeStarsPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.UserPresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseFragment;
import com.melleria.shop.yz.haibe.ui.activity.MyTransactionActivity;
import com.melleria.shop.yz.haibe.ui.activity.ReleaseActivity;
import com.melleria.shop.yz.haibe.ui.activity.StarNoticeActivity;
import com.melleria.shop.yz.haibe.ui.activity.TrActionPwdActivity;
import com.melleria.shop.yz.haibe.ui.adapter.NDSAdapter;
import com.melleria.shop.yz.haibe.ui.dialog.DialogShow;
import com.melleria.shop.yz.ui.widget.DialogUtil;
import com.melleria.shop.yz.util.DateUtils;
import com.melleria.shop.yz.util.NullUtil;
import com.melleria.shop.yz.util.SPUtils;
import com.melleria.shop.yz.util.ScreenUtils;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for seven presenters; each presenter is built in initData with this fragment,
 * so its callbacks land on the methods below.
 */
public class SwapFragment extends BaseFragment<PayEvent> implements TradeStarsPresenter.View,
        ReceiveOrderPresenter.View, UserPresenter.View, TradeReportPresenter.View, SrarMessagePresenter.View, RealAuthPresenter.View, RealAuthStatusPersenter.View {
    @BindView(R.id.rcv_nds)
    RecyclerView rcvNds;
    @BindView(R.id.iv_trend)
    ImageView ivTrend;
    @BindView(R.id.rl_trend_root)
    LinearLayout llRrendRoot;
    @BindView(R.id.include_rl_root)
    RelativeLayout includeRlRoot;
    @BindView(R.id.ll_trend_root2)
    LinearLayout llTrend2xRoot;
    @BindView(R.id.rl_root2)
    RelativeLayout rlRoot2;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.tv_chart_date)
    TextView tvChartDate;
    @BindView(R.id.tv_chart_valuue)
    TextView tvChartValuue;

    /**
     * Order matters: index 0 to 4 here is the position tabClick selects, and tv_tab1 to tv_tab5 in
     * onClick pass 0 to 4.
     */
    @BindViews({R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4, R.id.tv_tab5})
    List<TextView> textViews = new ArrayList<>();
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_star_num)
    TextView tvStarNum;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;
    @BindView(R.id.ll_nodataswap)
    LinearLayout llNodata;
    @BindView(R.id.tv_nuit_price)
    TextView tvNuitPrice;
    @BindView(R.id.candler_chart)
    CombinedChart combinedChart;
    @BindView(R.id.tv_notice_num)
    TextView tvNoticeNum;
    /**
     * Chart points, where an entry's x index is its position in the report; xVals holds the date
     * label for the same index, so both lists are filled together and read with one index.
     */
    List<Entry> maxVals = new ArrayList<>();
    ArrayList xVals = new ArrayList<String>();
    NDSAdapter ndsAdapter;
    TradeStarsPresenter tradeStarsPresenter;
    TradeStarBean.DataBean dataBean;
    TradeReportBean.DataBean tradeData;
    ReceiveOrderPresenter receiveOrderPresenter;
    List<TradeStarBean.DataBean.ContentBean> dataBeans = new ArrayList<>();
    /**
     * Count of list pages already loaded, which is also the zero-based index of the next page to
     * ask for; 0 means the next response replaces the list.
     */
    int page = 0;
    /**
     * Total pages reported by the last list response; load-more stops once page reaches it.
     */
    int totalPage = 0;
    /**
     * Offer type passed unchanged to every findStarsTrade call.
     */
    String type = "add";
    UserBean.DataBean userBean;
    UserPresenter userPresenter;
    TradeReportPresenter tradeReportPresenter;
    SrarMessagePresenter srarMessagePresenter;
    /**
     * Offer tapped last; set before the user and password checks so message 3 can fill the payment
     * sheet from it.
     */
    TradeStarBean.DataBean.ContentBean contentBean;
    /**
     * Order number of the offer on the open payment sheet; empty when no sheet is shown, and an
     * empty value makes the password event do nothing.
     */
    String orderNo="";
    /**
     * True when the offer allows a single pay type, which makes taps on the pay rows no-ops so the
     * selection cannot change.
     */
    boolean isOnlyPayType=false;
    RealAuthPresenter realAuthPresenter;
    RealAuthStatusPersenter realAuthStatusPersenter;
    /**
     * When true, the next token response starts RPSDK verification instead of opening the payment
     * sheet.
     */
    private boolean isCheck=false;

    @Override
    public void initData() {
        // Sizes rlRoot2 to the status bar height because requestTranslucentStatus returns true and
        // content draws under the status bar; the params take effect at setLayoutParams below.
        int statusHeight = ScreenUtils.getStatusHeight(getContext());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlRoot2.getLayoutParams();
        layoutParams.height = statusHeight;
        // Presenters are built before any request because each request's callback uses the fields
        // set here.
        tradeStarsPresenter = new TradeStarsPresenterImpl(this);
        receiveOrderPresenter = new ReceiveOrderPresenterImpl(this);
        userPresenter = new UserPresenterImpl(this);
        tradeReportPresenter = new TradeReportPresenterImpl(this);
        srarMessagePresenter = new SrarMessagePresenterImpl(this);
        realAuthPresenter=new RealAuthPresenterImpl(this);
        realAuthStatusPersenter=new RealAuthStatusPersenterImpl(this);
        // Asks for one message only; message 2 uses just the total element count from the
        // response.
        srarMessagePresenter.findMessage(0, 1, false);
        userPresenter.findUser();
        tradeStarsPresenter.findStarsTrade(type, page, false);
        rlRoot2.setLayoutParams(layoutParams);
        // The adapter keeps this same dataBeans list, so the handler's clear and addAll plus
        // notifyDataSetChanged are enough to refresh it.
        ndsAdapter = new NDSAdapter(getContext(), dataBeans);
        rcvNds.setAdapter(ndsAdapter);
        rcvNds.setLayoutManager(new LinearLayoutManager(getContext()));
        // Ascending by date, so the last report entry is the latest price, which message 4 shows
        // as the current rate.
        tradeReportPresenter.onFindReport(0, 365, "createDate,asc");
        // Tab 0 matches the six-point window that message 4 sets when the chart data arrives.
        tabClick(0);
        // With toCheck false the startup token response only caches verifiedReal for the rl_add
        // check and does not post message 3.
        toCheck=false;
        realAuthPresenter.getRealAuthToken();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only while the fragment is shown; page is reset so the list response replaces
        // the list instead of appending.
        if (!isHidden()){
            page=0;
            userPresenter.findUser();
            srarMessagePresenter.findMessage(0, 1, false);
            tradeStarsPresenter.findStarsTrade(type, page, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()){
            // Closes the payment sheet when leaving, so a stale orderNo sheet is not shown on
            // return.
            includeRlRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible, reloads list, notices and user, clears the pay selection and closes
        // the sheet; the empty view reflects the current list until the new page arrives.
        if (!hidden){
            page = 0;
            tradeStarsPresenter.findStarsTrade(type, page, false);
            srarMessagePresenter.findMessage(0, 1, false);
            userPresenter.findUser();
            ivAli.setSelected(false);
            ivWechat.setSelected(false);
            includeRlRoot.setVisibility(View.GONE);
            llNodata.setVisibility(dataBeans.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean requestTranslucentStatus() {
        return true;
    }

    @Override
    public void initWidget() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Gives the trend header a rectangular outline matching its bounds, which the platform
            // uses for its elevation shadow; outlines exist only from Lollipop on.
            llRrendRoot.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        outline.setRect(0, 0, view.getWidth(), view.getHeight());
                    }
                }
            });
        }
    }

    @Override
    protected void initListener() {
        srLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 0 with isNext false, so message 1 clears the
                // list and sets page to 1.
                page = 0;
                tradeStarsPresenter.findStarsTrade(type, page, false);
                userPresenter.findUser();
            }
        });
        srLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Same as page < totalPage; with totalPage 3, loads ask for pages 1 and 2, and
                // when page reaches 3 the footer is closed with a toast.
                if (page <= totalPage - 1) {
                    tradeStarsPresenter.findStarsTrade(type, page, true);
                } else {
                    finishSrl(true, srLayout);
                    toast("已无更多数据");
                }
            }
        });
        ndsAdapter.setOnItemClickListener(new NDSAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                contentBean = dataBeans.get(position);
                // userBean comes from findUser; a tap before it arrives is ignored.
                if (userBean == null)
                    return;
                // Without a trade password the user is offered the password screen and no token is
                // fetched.
                if (!userBean.isHasChargePwd()) {
                    DialogShow.normalDialog(getContext(), "您还未设置交易密码", "取消", "去设置", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            skipActivity(TrActionPwdActivity.class);
                        }
                    });
                    return;
                }
                // isCheck false plus toCheck true makes the token response post message 3 and open
                // the payment sheet if the user is verified.
                isCheck=false;
                toCheck=true;
                realAuthPresenter.getRealAuthToken();

            }
        });
        combinedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                // e.getXIndex indexes both xVals and maxVals because message 4 appends to them in
                // the same loop.
                tvChartDate.setText("" + xVals.get(e.getXIndex()));
                tvChartValuue.setText("1SHL = " + maxVals.get(e.getXIndex()).getVal() + "CNY");
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventMainThread(PayEvent event) {
        if (event.getEventId() == 2) {
            // DialogEvent 1 is posted before any check, so it goes out even when the order is not
            // submitted.
            EventBus.getDefault().post(DialogEvent.getInstance(1));
            KeyPBean data = (KeyPBean) event.getData();
            if (data == null)
                return;
            if (TextUtils.isEmpty(data.getPwd()))
                return;
            if (TextUtils.isEmpty(orderNo))
                return;
            // Only a password dialog opened with the key "getOrder" submits an order here.
            if (!data.getKey().equals("getOrder"))
                return;
            // The pay type sent depends only on ivAli's selected state: one value when it is
            // selected, the other value otherwise.
            receiveOrderPresenter.receiveOrder(orderNo, ivAli.isSelected() ? "ALIPAY" : "WECHAT", data.getPwd());
        }
    }

    /**
     * Clears every tab and selects the one at position, which must be 0 to 4.
     */
    private void tabClick(int position) {
        for (TextView textView : textViews) {
            textView.setSelected(false);
        }
        textViews.get(position).setSelected(true);
    }

    @OnClick({2131231470, 2131231438, 2131231494, 2131231003, 2131231180, 2131231442, 2131231497, 2131231880,
            2131231973, 2131231974, 2131231975, 2131231976, 2131231977})
    public void onClick(View view) {
        // Cases match R.id constants against the clicked view's id.
        switch (view.getId()){
            case R.id.rl_trend_root:
                // Toggles the second trend panel; ivTrend is selected while that panel is
                // collapsed.
                if (llTrend2xRoot.getVisibility() == View.GONE) {
                    llTrend2xRoot.setVisibility(View.VISIBLE);
                    ivTrend.setSelected(false);
                } else {
                    llTrend2xRoot.setVisibility(View.GONE);
                    ivTrend.setSelected(true);
                }
                break;
            case R.id.tv_tab1:
                tabClick(0);
                // Equal maximum and minimum pin the window to exactly N x units; moveViewToX(size
                // - N) puts the newest N points in view, e.g. 365 points and N 30 start at x 335.
                combinedChart.setVisibleXRangeMaximum(6);
                combinedChart.setVisibleXRangeMinimum(6);
                combinedChart.moveViewToX(maxVals.size() - 6);
                combinedChart.notifyDataSetChanged();
                break;
            case R.id.tv_tab2:
                tabClick(1);
                combinedChart.setVisibleXRangeMaximum(30);
                combinedChart.setVisibleXRangeMinimum(30);
                combinedChart.moveViewToX(maxVals.size() - 30);
                combinedChart.notifyDataSetChanged();
                break;
            case R.id.tv_tab3:
                tabClick(2);
                combinedChart.setVisibleXRangeMaximum(93);
                combinedChart.setVisibleXRangeMinimum(93);
                combinedChart.moveViewToX(maxVals.size() - 93-1);
                combinedChart.notifyDataSetChanged();
                break;
            case R.id.tv_tab4:
                tabClick(3);
                combinedChart.setVisibleXRangeMaximum(186);
                combinedChart.setVisibleXRangeMinimum(186);
                combinedChart.moveViewToX(maxVals.size() - 186-1);
                combinedChart.notifyDataSetChanged();
                break;
            case R.id.tv_tab5:
                tabClick(4);
                // 364 units from x 0 spans the whole range when the report holds 365 points.
                combinedChart.setVisibleXRangeMaximum(364);
                combinedChart.setVisibleXRangeMinimum(364);
                combinedChart.moveViewToX(0);
                combinedChart.notifyDataSetChanged();
                break;
            case R.id.rl_wechat:
                if (isOnlyPayType){
                    return;
                }
                // Flipping both icons keeps exactly one selected as long as exactly one was
                // selected before.
                ivWechat.setSelected(!ivWechat.isSelected());
                ivAli.setSelected(!ivAli.isSelected());
                break;
            case R.id.rl_ali:
                if (isOnlyPayType){
                    return;
                }
                ivAli.setSelected(!ivAli.isSelected());
                // Sets ivWechat to the opposite of ivAli's new state, so the two end up exclusive
                // whatever they were.
                ivWechat.setSelected(!ivAli.isSelected());
                break;
            case R.id.include_rl_root:
                // Tapping the sheet's backdrop closes it and clears both pay selections.
                ivAli.setSelected(false);
                ivWechat.setSelected(false);
                includeRlRoot.setVisibility(View.GONE);
                llRrendRoot.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_add:
                // Publishing is blocked only when a cached status exists and is not SUCCESS; if no
                // token response has arrived yet, the release screen opens.
                if (verifiedReal!=null){
                    VerifiedReal.DataBean data = verifiedReal.getData();
                    if (data!=null&&!"SUCCESS".equals(data.getStatus())){
                        DialogUtil.normalDialog(getContext(), "只有实名认证后才能进行交易", "去认证", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // isCheck true routes the coming token response to RPSDK
                                // verification instead of the payment sheet.
                                toCheck=true;
                                isCheck=true;
                                realAuthPresenter.getRealAuthToken();
                            }
                        });
                        return;
                    }
                }
                skipActivity(ReleaseActivity.class);
                break;
            case R.id.rl_notice:
                skipActivity(StarNoticeActivity.class);
                break;
            case R.id.tv_dialog_buy:
                // Same checks as an item tap, but here a missing trade password goes straight to
                // the password screen.
                if (userBean == null)
                    return;
                if (!userBean.isHasChargePwd()) {
                    skipActivity(TrActionPwdActivity.class);
                    return;
                }
                // The key "getOrder" is what onEventMainThread requires before submitting.
                DialogShow.pwdDialog(getActivity(),"getOrder");
                break;

        }
    }


    @Override
    public void onStarFindSuccess(TradeStarBean.DataBean data, boolean isNext) {
        // Stores the page and hands off to mHandler so the list and views are changed on the main
        // looper.
        this.dataBean = data;
        this.isNext = isNext;
        Message message = new Message();
        message.what = 1;
        mHandler.sendMessage(message);
    }

    @Override
    public void onStarFindFailed(String msg, int errorCode, boolean isNext) {
        // Ends the refresh or load-more animation that isNext indicates, so the layout does not
        // stay stuck loading.
        finishSrl(isNext, srLayout);
        makeText(msg);
    }

    /**
     * Whether the last list response was a load-more page; read by message 1.
     */
    boolean isNext;
    /**
     * Bound to the main looper, so presenter callbacks arriving on any thread update views here.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Intent intent;
            switch (msg.what) {
                case 1:
                    // Append keeps the page count moving up by one; a fresh load clears the list
                    // and counts one page, e.g. refresh then one load-more leaves page at 2.
                    finishSrl(isNext, srLayout);
                    if (isNext) {
                        page++;
                    } else {
                        dataBeans.clear();
                        page = 1;
                    }
                    totalPage = dataBean.getTotalPages();
                    dataBeans.addAll(dataBean.getContent());
                    ndsAdapter.notifyDataSetChanged();
                    llNodata.setVisibility(dataBeans.size() == 0 ? View.VISIBLE : View.GONE);
                    break;
                case 2:

                    // Unread count is the server total minus the count stored under MSG_NUM (0 if
                    // none), e.g. 120 minus 15 gives 105, shown as 99+.
                    int unReadNum = msgData.getTotalElements()-(int)SPUtils.get(getContext(),"MSG_NUM",0);
                    tvNoticeNum.setVisibility(View.VISIBLE);
                    if (unReadNum>99){
                        tvNoticeNum.setText("99+");
                        EventBus.getDefault().post(MainEvent.getInstance(1));
                    }else {
                        tvNoticeNum.setText(""+unReadNum);
                        EventBus.getDefault().post(MainEvent.getInstance(1));
                    }
                    // For counts of zero or less the badge is hidden and MainEvent 2 follows the
                    // MainEvent 1 already posted above.
                    if (unReadNum<=0) {
                        tvNoticeNum.setVisibility(View.GONE);
                        EventBus.getDefault().post(MainEvent.getInstance(2));
                    }
                    break;
                case 3:
                    // verifiedReal was just stored by onGetTokenSuccess; a null data body does
                    // nothing.
                    VerifiedReal.DataBean data = verifiedReal.getData();
                    if (data!=null){
                        if (!isCheck){
                            if ("SUCCESS".equals(data.getStatus())){
                                // Opens the sheet only if it is not already showing; otherwise it
                                // closes it and clears orderNo.
                                if (includeRlRoot.getVisibility()==View.GONE){
                                    isOnlyPayType=true;
                                    // ALL shows both pay rows with ivAli preselected and lets the
                                    // user switch; a single type shows only that row and keeps
                                    // isOnlyPayType true; anything else hides both rows with
                                    // nothing selected.
                                    if ("ALL".equals(NullUtil.getString(contentBean.getCanPayType()))){
                                        isOnlyPayType=false;
                                        rlAli.setVisibility(View.VISIBLE);
                                        rlWechat.setVisibility(View.VISIBLE);
                                        ivAli.setSelected(true);
                                        ivWechat.setSelected(false);
                                    }else if ("WECHAT".equals(NullUtil.getString(contentBean.getCanPayType()))){
                                        rlAli.setVisibility(View.GONE);
                                        rlWechat.setVisibility(View.VISIBLE);
                                        ivAli.setSelected(false);
                                        ivWechat.setSelected(true);
                                    }else if("ALIPAY".equals(NullUtil.getString(contentBean.getCanPayType()))){
                                        rlAli.setVisibility(View.VISIBLE);
                                        rlWechat.setVisibility(View.GONE);
                                        ivAli.setSelected(true);
                                        ivWechat.setSelected(false);
                                    }else {
                                        rlWechat.setVisibility(View.GONE);
                                        rlAli.setVisibility(View.GONE);
                                        ivAli.setSelected(false);
                                        ivWechat.setSelected(false);
                                    }
                                    tvUnitPrice.setText(NullUtil.getString(contentBean.getUnitPrice(), "0.00") + "CNY");
                                    // Star count is formatted by TextHelp.getBDNum with 5 as its
                                    // second argument.
                                    tvStarNum.setText(TextHelp.getBDNum(contentBean.getStarSum(), 5) + "SHL");
                                    tvTotalPrice.setText(Html.fromHtml("&yen") + NullUtil.getString(contentBean.getTotalPrice(), "0.00"));
                                    // orderNo is set only here, while opening the sheet, so the
                                    // password event can submit the shown offer.
                                    orderNo=NullUtil.getString(contentBean.getOrderNo(),"");
                                    includeRlRoot.setVisibility(View.VISIBLE);
                                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.inuptodown);
                                    llDialog.setAnimation(animation);
                                    llDialog.startAnimation(animation);
                                }else {
                                    includeRlRoot.setVisibility(View.GONE);
                                    orderNo="";
                                }
                            }else {
                                // Unverified users get a prompt whose button sets isCheck, so the
                                // next token response starts verification.
                                DialogUtil.normalDialog(getContext(), "只有实名认证的居民才能进行交易", "去认证", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        toCheck=true;
                                        isCheck=true;
                                        realAuthPresenter.getRealAuthToken();
                                    }
                                });
                            }
                        }else {
                            // data.getMessage() is passed to RPSDK.start as its token; the audit
                            // result is uploaded as 1 for pass, 3 for fail and -1 for not
                            // verified, and any other result uploads nothing.
                            RPSDK.start(data.getMessage(), getContext(), new RPSDK.RPCompletedListener() {

                                @Override
                                public void onAuditResult(RPSDK.AUDIT audit, String s) {
                                    if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                                        //通过
                                        realAuthStatusPersenter.uploadStatus(1);
                                    } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                                        //不通过
                                        realAuthStatusPersenter.uploadStatus(3);
                                    } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                                        //未认证
                                        realAuthStatusPersenter.uploadStatus(-1);
                                    }
                                }
                            });
                        }

                    }

                    break;
                case 4:
                    // An empty or missing report leaves the chart as it was.
                    if (tradeData.getContent() == null || tradeData.getContent().size() == 0)
                        return;
                    for (int i = 0; i < tradeData.getContent().size(); i++) {
                        TradeReportBean.DataBean.ContentBean dataBean = tradeData.getContent().get(i);
                        // Each point takes x = its position i and y = its average price, which
                        // must parse as a float.
                        float val = Float.valueOf(dataBean.getAveragePrice());
                        maxVals.add(new Entry(val, i));
                        xVals.add(DateUtils.formatStr("" + dataBean.getCreateDate(), "MM-dd"));
                    }
                    try {
                        // Latest entry's price, since the report is sorted by date ascending.
                        tvNuitPrice.setText("1SHL = " + tradeData.getContent().get(tradeData.getContent().size() - 1).getAveragePrice() + "CNY");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LineDataSet lineDataSet = new LineDataSet(maxVals, "");
                    lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                    lineDataSet.setDrawFilled(false);
                    lineDataSet.setDrawValues(false);
                    lineDataSet.setDrawCircles(false);
                    lineDataSet.setDrawCubic(false);
                    lineDataSet.setDrawFilled(true);
                    // Dragging and scaling are off, so the visible window changes only through the
                    // tab clicks in onClick.
                    combinedChart.getLegend().setEnabled(false);
                    combinedChart.setDescription("");
                    combinedChart.setDragEnabled(false);
                    combinedChart.setScaleEnabled(false);
                    combinedChart.setDrawMarkerViews(false);
                    XAxis xAxis = combinedChart.getXAxis();
                    xAxis.setDrawGridLines(false);
                    xAxis.setDrawAxisLine(true);
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                    combinedChart.getAxisLeft().setDrawGridLines(false);
                    // Auto-scaling fits the left axis to the points in the visible window rather
                    // than the whole year.
                    combinedChart.setAutoScaleMinMaxEnabled(true);
                    combinedChart.getAxisLeft().setDrawGridLines(false);
                    combinedChart.getAxisRight().setDrawLabels(false);
                    combinedChart.getAxisRight().setEnabled(false);
                    LineData lineData = new LineData(xVals, lineDataSet);
                    CombinedData combinedData = new CombinedData(xVals);
                    combinedData.setData(lineData);
                    combinedChart.setData(combinedData);
                    // Starts on the six-point window that tabClick(0) in initData marks as
                    // selected.
                    combinedChart.setVisibleXRangeMaximum(6);
                    combinedChart.setVisibleXRangeMinimum(6);
                    combinedChart.moveViewToX(maxVals.size() - 6);
                    combinedChart.notifyDataSetChanged();
                    break;
                case 5:
                     // Carries the orderNo of the sheet from which the order was submitted.
                     intent = new Intent(getContext(), MyTransactionActivity.class);
                    intent.putExtra("orderNo",""+orderNo);
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.fragment_swap;
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onReceiveSuccess() {
        // Navigation goes through message 5 so the screen opens on the main looper.
        Message message = new Message();
        message.what = 5;
        mHandler.sendMessage(message);
        toast("接单成功");
    }

    @Override
    public void onReceiveFailed(String msg, int errorCode) {
        toast(msg);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onFindUserSuccess(UserBean.DataBean data) {
        // A null user keeps the previously loaded userBean.
        if (data == null)
            return;
        userBean = data;
    }

    @Override
    public void onFindUserFailed(String msg) {
    }

    @Override
    public void onSuccess(TradeReportBean.DataBean data) {
        // Stored for message 4, which builds the chart from it.
        tradeData = data;
        Message message = new Message();
        message.what = 4;
        mHandler.sendMessage(message);
    }

    @Override
    public void onFailed(String msg, int errorCode) {
    }

    MsgBean.DataBean msgData;

    @Override
    public void onFindSuccess(MsgBean.DataBean data, boolean isNext) {
        // Stored for message 2, which reads only its total element count.
        msgData = data;
        Message message = new Message();
        message.what = 2;
        mHandler.sendMessage(message);
    }

    @Override
    public void onFindFailed(String msg, int errorCode, boolean isNext) {
    }

    @Override
    public void onGetTokenFailed(String msg) {

    }

    /**
     * Last token response; read by the rl_add check and by message 3.
     */
    VerifiedReal  verifiedReal;
    /**
     * Starts true but initData sets it false for the startup fetch; item taps and verify prompts
     * set it true.
     */
    boolean toCheck=true;

    @Override
    public void onGetTokenSuccess(VerifiedReal verifiedReal) {
        // Always caches the response; message 3 is posted only when toCheck is true.
        this.verifiedReal=verifiedReal;
        if (toCheck){
            Message message = new Message();
            message.what = 3;
            mHandler.sendMessage(message);
        }
    }

    @Override
    public void onAuthSuccess() {

    }

    @Override
    public void onAuthFailed(String msg) {

    }
}
