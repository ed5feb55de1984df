/*
 * An Android screen showing either a balance or a strength value with its paged transaction
 * history, chosen by the "isFromDiamond" intent extra. Presenters fetch the user, the history
 * pages and the count of star-diamond freeze records, and call back into the View methods here.
 * Balance-history and error results update the views directly. User and strength results are
 * stored in fields and handed to a main-looper Handler, which updates the label and list. The page
 * and total-page counters are shared by refresh, load-more and type filtering, and the app-bar
 * offset listener drives the toolbar, title and status-bar colours.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.BalanceBean;
import com.melleria.shop.yz.haibe.bean.StrengthsBean;
import com.melleria.shop.yz.haibe.bean.TradeStarBean;
import com.melleria.shop.yz.haibe.bean.UserBean;
import com.melleria.shop.yz.haibe.presenter.BalanceHistoryPresenter;
import com.melleria.shop.yz.haibe.presenter.FindStrengthPresenter;
import com.melleria.shop.yz.haibe.presenter.TradeStarsPresenter;
import com.melleria.shop.yz.haibe.presenter.UserPresenter;
import com.melleria.shop.yz.haibe.presenter.impl.BalanceHistoryPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.FindStrengthPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.TradeStarsPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.UserPresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.haibe.ui.adapter.WalletHistoryAdapter;
import com.melleria.shop.yz.haibe.ui.dialog.DialogShow;
import com.melleria.shop.yz.ui.widget.AppBarStateChangeListener;
import com.melleria.shop.yz.util.NullUtil;
import com.melleria.shop.yz.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View for four presenters, so every result and failure callback for user, balance
 * history, strength history and star records lands here.
 */
public class WalletActiviy extends BaseActivity implements BalanceHistoryPresenter.View, UserPresenter.View,
        FindStrengthPresenter.View, TradeStarsPresenter.View {
    UserPresenter userPresenter;
    BalanceHistoryPresenter balanceHistoryPresenter;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rcv_history)
    RecyclerView rcvHistory;
    WalletHistoryAdapter walletHistoryAdapter;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Tracks whether the type menu is shown, so scrolling or an idle app bar only hides it when it
     * is up.
     */
    boolean isShowMune = false;
    @BindView(R.id.ll_tpye_mune)
    LinearLayout llTpyeMune;
    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    private int mTotalPages;
    /**
     * Counts pages already loaded and doubles as the zero-based index of the next page to request:
     * 0 before the first load, 1 after a refresh.
     */
    int page = 0;
    /**
     * History filter passed to the balance presenter: 1 and 2 select the two typed lists, -1 means
     * all.
     */
    int notType = -1;
    List<BalanceBean.DataBean.ContentBean> contentBeans = new ArrayList<>();
    List<StrengthsBean.DataBean.ContentBean> strengthsBeans = new ArrayList<>();
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_title_type)
    TextView tvTitleType;

    @BindView(R.id.rl_toobar)
    RelativeLayout rlToobar;
    @BindView(R.id.tv_card_title)
    TextView tvCardTitle;
    @BindView(R.id.rl_card_bg)
    RelativeLayout rlCardBg;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    /**
     * Status bar height in pixels, added to the toolbar height because the translucent status bar
     * lets content draw beneath it.
     */
    int statusHeight;
    /**
     * Defaults to true when the intent carries no extra, so the screen opens in balance mode
     * unless told otherwise.
     */
    boolean isFromDiamond = true;


    //星钻信息
    @BindView(R.id.rl_star)
    RelativeLayout rlStar;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_star_history)
    TextView tvStarHistory;

    FindStrengthPresenter findStrengthPresenter;
    /**
     * Last strength page received, kept so the Handler can read it when message 1 is processed.
     */
    StrengthsBean.DataBean dataBean;
    TradeStarsPresenter tradeStarsPresenter;

    @Override
    protected int initTitle() {
        // The rest of the class reads the mode flag set here, so both the title and all later view
        // choices follow this one extra.
        isFromDiamond = getIntent().getBooleanExtra("isFromDiamond", true);
        return isFromDiamond ? R.string.wallet_title : R.string.my_strength_title;
    }

    @Override
    protected void initData() {
        // The translucent status flag exists from KitKat on; older devices keep the normal status
        // bar and skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        tvCardTitle.setText(isFromDiamond ? "海贝记录" : "体力记录");
        rlStar.setVisibility(isFromDiamond ? View.VISIBLE : View.GONE);

        if (!isFromDiamond) {
            CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) rlCardBg.getLayoutParams();
            // In strength mode the card is pushed down by a fixed 220 pixels, because LayoutParams
            // margins are in pixels, not dp.
            layoutParams.topMargin = 220;
            rlCardBg.setLayoutParams(layoutParams);
        }
        tvNodata.setText("暂无" + (isFromDiamond ? "海贝" : "体力") + "记录");
        tvStarHistory.setVisibility(isFromDiamond ? View.VISIBLE : View.GONE);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        statusHeight = ScreenUtils.getStatusHeight(getContext());

        Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) rlToobar.getLayoutParams();
        layoutParams.height += statusHeight;
        rlToobar.setLayoutParams(layoutParams);

        llType.setVisibility(isFromDiamond ? View.VISIBLE : View.GONE);
        tvTitleType.setText(isFromDiamond ? "我的资产(海贝)" : "体力值");
        // The adapter is built around strengthsBeans, so clearing and refilling that list and
        // calling notifyDataSetChanged is how the strength history appears.
        walletHistoryAdapter = new WalletHistoryAdapter(getContext(), null, strengthsBeans, isFromDiamond);
        userPresenter = new UserPresenterImpl(this);
        balanceHistoryPresenter = new BalanceHistoryPresenterImpl(this);
        findStrengthPresenter = new FindStrengthPresenterImpl(this);
        tradeStarsPresenter = new TradeStarsPresenterImpl(this);
        rcvHistory.setAdapter(walletHistoryAdapter);
        rcvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Called from onResume, so the user and star counts reload each time the screen returns to the
     * foreground; strength history is also restarted at page 0 as a fresh load.
     */
    private void loadData(boolean isFromDiamond) {
        userPresenter.findUser();
        page = 0;
        if (!isFromDiamond)
            findStrengthPresenter.onFindStrength(page, false);
        // Star freeze records are fetched in both modes, but onStarFindSuccess only shows them in
        // balance mode.
        tradeStarsPresenter.findADDUserStarsTrade(0, false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 23 matches the one passed to DialogShow.menuDialog in onClick; an index of
        // 1 or 2 selects that filter and anything else falls back to -1.
        if (resultCode == RESULT_OK && requestCode == 23) {
            switch (data.getIntExtra("index", 0)) {
                case 1:
                    findfortype(1);
                    break;
                case 2:
                    findfortype(2);
                    break;
                default:
                    findfortype(-1);
                    break;
            }
        }
    }

    @Override
    protected boolean initWhiteBarColor() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData(isFromDiamond);

    }

    /**
     * Load-more flag of the last strength result, read by the Handler together with dataBean.
     */
    boolean isNext;
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
    }

    /**
     * Posts results to the main looper, so the list, empty view and balance label are updated on
     * the UI thread whichever thread the presenter calls back on.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Strength page: a load-more appends and advances page, while a fresh load clears
                // the list and sets page to 1, since exactly one page is now held.
                case 1:
                    finishSrl(isNext, srLayout);
                    enableSrl(true);
                    if (isNext)
                        page++;
                    else {
                        page = 1;
                        strengthsBeans.clear();
                    }
                    // The total is taken from each response, so the load-more limit follows the
                    // latest server count.
                    mTotalPages = dataBean.getTotalPages();
                    strengthsBeans.addAll(dataBean.getContent());
                    walletHistoryAdapter.notifyDataSetChanged();
                    llNodata.setVisibility(strengthsBeans.size() == 0 ? View.VISIBLE : View.GONE);
                    break;
                // Shows the balance in balance mode or the strength value otherwise; the null
                // check skips the update if no user has arrived.
                case 2:
                    if (userBean != null)
                        tvBalance.setText(NullUtil.getString(isFromDiamond ? userBean.getBalance() : userBean.getStrength()));
                    break;
            }
        }
    };

    @Override
    protected void initListener() {
        // Two callbacks: the coarse state handles the type menu and title view, and the exact
        // offset fades the toolbar and title colours.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
                switch (state) {
                    case IDLE:
                        if (isShowMune) {
                            llTpyeMune.setVisibility(View.GONE);
                            isShowMune = false;
                        }
                        if (viewTitle.getVisibility() == View.VISIBLE)
                            viewTitle.setVisibility(View.GONE);

                        break;
                    case HIDE:
                        viewTitle.setVisibility(View.VISIBLE);
                        break;
                }

            }

            @Override
            public void onExactnessStateChanged(AppBarLayout appBarLayout, State state, int currentOffsetBar, int VerticalRan) {
                switch (state) {
                    case SHOW:
                        showhide(true);
                        break;
                    case HIDE:
                        showhide(false);
                        break;
                    case IDLE:
                        // Toolbar alpha is the scrolled share of the range, e.g. offset 100 of 400
                        // gives fraction 0.25 and white alpha 255*0.25 = 63.
                        toolbar.setBackgroundColor(changeAlpha(getResources().getColor(android.R.color.white),
                                Math.abs(currentOffsetBar * 1f) / (float) appBarLayout.getTotalScrollRange()));
                        // Past half the range the title fades in black at double speed. Before
                        // that white fades out at double speed.
                        if (currentOffsetBar > VerticalRan / 2) {
                            tvTitle.setTextColor(changeAlpha(getResources().getColor(android.R.color.black), Math.abs(currentOffsetBar * 2f) / (float) appBarLayout.getTotalScrollRange()));
                        } else {
                            tvTitle.setTextColor(changeAlpha(getResources().getColor(android.R.color.white), 1f - (Math.abs(currentOffsetBar * 2f) / (float) appBarLayout.getTotalScrollRange())));

                        }
                        rlContent.setBackgroundColor(getResources().getColor(android.R.color.black));
                        break;
                }
            }

        });
        // Any scroll state change closes the open type menu so it does not hang over the moving
        // list.
        rcvHistory.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isShowMune) {
                    llTpyeMune.setVisibility(View.GONE);
                    isShowMune = false;
                }
            }
        });
        srLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: with 3 total pages, after a refresh page is 1, so pages 1 and 2 are
                // requested in turn; once page reaches 3 the check fails.
                if (page <= mTotalPages - 1) {
                    if (isFromDiamond)
                        balanceHistoryPresenter.findBalanceHistory(page, notType, true);
                    else
                        findStrengthPresenter.onFindStrength(page, true);
                } else {
                    // Load-more is switched off at the end and only turned back on by a refresh or
                    // a new filter.
                    srLayout.setEnableLoadMore(false);
                    finishSrl(true, srLayout);
                    makeText("已无更多数据");
                }

            }
        });
        srLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh re-enables load-more, which may have been turned off at the last page,
                // and restarts from page 0.
                srLayout.setEnableLoadMore(true);
                page = 0;
                if (isFromDiamond)
                    balanceHistoryPresenter.findBalanceHistory(page, notType, false);
                else
                    findStrengthPresenter.onFindStrength(page, false);
            }
        });
    }

    /**
     * The ll_type row opens a menu dialog whose choice comes back through onActivityResult; the
     * three text buttons filter directly.
     */
    @OnClick({R.id.ll_type, R.id.tv_all, R.id.tv_add, R.id.tv_sub, R.id.tv_star_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_type:
                DialogShow.menuDialog(getActivity(), 23);
                break;
            case R.id.tv_all:
                findfortype(-1);
                break;
            case R.id.tv_add:
                findfortype(1);
                break;
            case R.id.tv_sub:
                findfortype(2);
                break;
            case R.id.tv_star_history:
                skipActivity(StarFreezeActivity.class);
                break;
        }
    }

    /**
     * Sets the label, stores the filter and restarts balance history from page 0 as a fresh load,
     * so the list is replaced rather than appended.
     */
    private void findfortype(int notType) {
        switch (notType) {

            case 1:
                tvType.setText("收入");
                break;
            case 2:
                tvType.setText("支出");
                break;
            default:
                tvType.setText("全部");
                break;
        }
        // Re-enables load-more, since a new filter may have more pages than the previous one.
        isShowMune = false;
        srLayout.setEnableLoadMore(true);
        this.notType = notType;
        page = 0;

        balanceHistoryPresenter.findBalanceHistory(page, this.notType, false);
        llTpyeMune.setVisibility(View.GONE);

    }

    /**
     * Scales only the alpha channel by fraction, e.g. opaque white (alpha 255) at 0.5 becomes
     * alpha 127; a fraction of 0 gives a fully transparent color.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    private void showhide(boolean b) {
        // SHOW uses a transparent toolbar with white back icon and title on black; HIDE uses a
        // white toolbar with light status bar, dark icon and black title.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(b ? View.SYSTEM_UI_FLAG_VISIBLE : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        toolbar.setBackgroundColor(getResources().getColor(b ? android.R.color.transparent : android.R.color.white));
        ivBack.setImageResource(b ? R.drawable.iv_back_white : R.drawable.iv_back);
        rlContent.setBackgroundColor(getResources().getColor(b ? android.R.color.black : android.R.color.white));
        if (getTitleTextView() != null)
            getTitleTextView().setTextColor(getResources().getColor(!b ? android.R.color.black : android.R.color.white));
    }

    @Override
    public void onFindSuccess(BalanceBean.DataBean data, boolean isLoadMore) {
        // Same paging rule as the strength path: load-more advances page, a fresh load clears
        // contentBeans and sets page to 1.
        finishSrl(isLoadMore, srLayout);
        enableSrl(true);
        if (isLoadMore)
            page++;
        else {
            contentBeans.clear();
            page = 1;
        }
        mTotalPages = data.getTotalPages();
        contentBeans.addAll(data.getContent());
        walletHistoryAdapter.notifyDataSetChanged();
        // An empty page turns off both refresh and load-more, overriding the enableSrl(true) just
        // above.
        enableSrl(data.getContent().size() != 0);
        llNodata.setVisibility(contentBeans.size() == 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onFindFailed(String errorMessage, boolean isLoadMore) {
        // After a failure both refresh and load-more stay disabled; the empty view shows only if
        // nothing was loaded before.
        finishSrl(isLoadMore, srLayout);
        makeText(errorMessage);
        enableSrl(false);
        llNodata.setVisibility(contentBeans.size() == 0 ? View.VISIBLE : View.GONE);
    }

    UserBean.DataBean userBean;

    @Override
    public void onFindUserSuccess(UserBean.DataBean data) {
        // The user is stored first so the Handler's message 2 reads the new data when it runs.
        userBean = data;
        Message message = new Message();
        message.what = 2;
        mHandler.sendMessage(message);
    }

    @Override
    public void onFindUserFailed(String errorMessage) {
        makeText(errorMessage);
    }

    @Override
    public void onEventMainThread(Object event) {

    }

    @Override
    protected void initWidget() {

    }

    @Override
    public void onFindStrengthSuccess(StrengthsBean.DataBean data, boolean isLoadMore) {
        // Both fields are set before the message is sent, because the Handler reads them when it
        // processes message 1.
        dataBean = data;
        this.isNext = isLoadMore;
        Message message = new Message();
        message.what = 1;
        mHandler.sendMessage(message);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onFindStrengthFailed(String errorMessage, boolean isLoadMore) {
        finishSrl(isLoadMore, srLayout);
        makeText(errorMessage);
        enableSrl(false);
        llNodata.setVisibility(strengthsBeans.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Refresh and load-more are always switched together by this helper.
     */
    private void enableSrl(boolean isenable) {
        srLayout.setEnableLoadMore(isenable);
        srLayout.setEnableRefresh(isenable);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    public void onStarFindSuccess(TradeStarBean.DataBean dataBean, boolean isLoadMore) {
        // A non-zero count shows the star row and text only in balance mode; zero hides the row in
        // either mode.
        int numberOfElements = dataBean.getNumberOfElements();
        if (numberOfElements != 0) {
            rlStar.setVisibility(isFromDiamond ? View.VISIBLE : View.GONE);
            tvStarHistory.setVisibility(isFromDiamond ? View.VISIBLE : View.GONE);
            tvStarHistory.setText("有" + numberOfElements + "条星钻冻结记录");

        } else
            rlStar.setVisibility(View.GONE);
    }

    @Override
    public void onStarFindFailed(String errorMessage, int notType, boolean isLoadMore) {
        // On failure the text is reset to a zero count and the row is hidden.
        tvStarHistory.setText("有0条星钻冻结记录");
        rlStar.setVisibility(View.GONE);
    }


}
