/*
 * Shows the user's seashell balance together with a paged, filterable history of balance records,
 * and links to related screens. initData sets up the translucent status-bar header, the adapter
 * and three presenters, then loadData asks for the user and for page 0 of the records; onResume
 * repeats that request. Presenter success callbacks store their result in a field and post a
 * numbered message to mHandler, which updates the views on the main looper. The fields page, type,
 * mTotalPages and contentBeans are shared by the filter, refresh, load-more and handler code, and
 * each filter change or refresh resets page to 0 before asking.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.BalanceWalle;
import com.melleria.shop.yz.haibe.bean.KeyPBean;
import com.melleria.shop.yz.haibe.bean.StrengthsBean;
import com.melleria.shop.yz.haibe.bean.TradeStarBean;
import com.melleria.shop.yz.haibe.bean.UserBean;
import com.melleria.shop.yz.haibe.even.PayEvent;
import com.melleria.shop.yz.haibe.presenter.BalanceWallePresenter;
import com.melleria.shop.yz.haibe.presenter.FindPriKeyPresenter;
import com.melleria.shop.yz.haibe.presenter.TradeStarsPresenter;
import com.melleria.shop.yz.haibe.presenter.UserPresenter;
import com.melleria.shop.yz.haibe.presenter.impl.BalanceWallePresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.FindPriKeyPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.UserPresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.haibe.ui.adapter.WalletHistoryAdapter2;
import com.melleria.shop.yz.haibe.ui.popup.BottomMenuPopup;
import com.melleria.shop.yz.ui.widget.AppBarStateChangeListener;
import com.melleria.shop.yz.util.ScreenUtils;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for the user, trade-star, balance and key presenters; PayEvent is the event
 * type it receives in onEventMainThread.
 */
public class BalanceWalletActiviy extends BaseActivity<PayEvent> implements UserPresenter.View, TradeStarsPresenter.View, BalanceWallePresenter.View, FindPriKeyPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_type)
    TextView tvTitleType;

    @BindView(R.id.rl_toobar)
    RelativeLayout rlToobar;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_tpye_mune)
    LinearLayout llTpyeMune;

    @BindView(R.id.rcv_history)
    RecyclerView rcvHistory;
    @BindView(R.id.tv_card_title)
    TextView tvCardTitle;
    @BindView(R.id.rl_card_bg)
    RelativeLayout rlCardBg;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rl_star)
    RelativeLayout rlStar;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.tvWalleAddress)
    TextView tvWalleAddress;

    /**
     * Built over contentBeans; the handler changes that list in place and then calls
     * notifyDataSetChanged.
     */
    WalletHistoryAdapter2 walletHistoryAdapter;
    UserPresenter userPresenter;

    UserBean.DataBean userBean;
    /**
     * Latest balance-record response; it is written in the presenter callback and read by mHandler
     * message 1.
     */
    BalanceWalle welleBean;
    /**
     * True while the type drop-down llTpyeMune is open; the collapse and scroll listeners hide the
     * menu only when it is set, and then clear it.
     */
    boolean isShowMune = false;
    boolean isNext;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tvMyKey)
    TextView tvMyKey;
    FindPriKeyPresenter findPriKeyPresenter;
    /**
     * Set by onFindSuccess with the key string returned for the payment password.
     */
    String priKey;
    BalanceWallePresenter balanceWallePresenter;

    /**
     * Status bar height from ScreenUtils, added to the toolbar row height in initData.
     */
    int statusHeight;
    StrengthsBean.DataBean dataBean;

    @Override
    protected int setLayout() {
        return R.layout.activity_shl_wallet;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected int initTitle() {
        return R.string.yue_wallet_title;
    }

    @Override
    protected boolean initWhiteBarColor() {
        return false;
    }

    @Override
    protected void initData() {
        //4.4以上修改状态栏
        if (Build.VERSION.SDK_INT >= 19) {
            // From API 19 the status bar is translucent and the window draws under it, which is
            // why the toolbar row is made taller below.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        tvCardTitle.setText("海贝记录");

        rlStar.setVisibility(View.VISIBLE);
        tvNodata.setText("暂无海贝记录");
        /*设置statusBar text颜色
         * */
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        statusHeight = ScreenUtils.getStatusHeight(getContext());

        Toolbar.LayoutParams params = (Toolbar.LayoutParams) rlToobar.getLayoutParams();
        // Grows the row by the status bar height, e.g. 48 plus 24 gives 72, so the header also
        // covers the area under the translucent status bar.
        params.height = params.height + statusHeight;

        rlToobar.setLayoutParams(params);
        tvTitleType.setText("我的资产(海贝)");

        // The presenters must exist before loadData runs a few lines below, since it calls two of
        // them.
        walletHistoryAdapter = new WalletHistoryAdapter2(getContext(), contentBeans);

        userPresenter = new UserPresenterImpl(this);
        balanceWallePresenter = new BalanceWallePresenterImpl(this);
        findPriKeyPresenter = new FindPriKeyPresenterImpl(this);

        rcvHistory.setAdapter(walletHistoryAdapter);
        rcvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        // First fetch of the user and of the first page with the current type, which starts as ""
        // (all records).
        loadData();

    }

    /**
     * Requests the user (answered through message 4) and page 0 of the current type as a fresh
     * load, so the handler will clear the list and set page to 1.
     */
    private void loadData() {
        userPresenter.findUser();
        page = 0;
        balanceWallePresenter.findBalanceWalle(type, page, false);
    }


    /**
     * Request code 23 returns an "index" extra: 1 filters income, 2 expense, and any other value,
     * including a missing extra, shows all records.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 23) {
            switch (data.getIntExtra("index", 0)) {
                case 1:
                    //收入
                    findfortype(1);
                    break;
                case 2:
                    //支出
                    findfortype(2);
                    break;
                default:
                    //全部
                    findfortype(-1);
                    break;
            }
        }
    }

    /**
     * Reloads the balance and the first page each time the screen comes back, dropping any extra
     * pages loaded before.
     */
    @Override
    protected void onResume() {
        //返回重新记载数据
        super.onResume();
        loadData();

    }

    @Override
    protected void initListener() {
        // Switches header pieces by coarse collapse state: in the middle the type menu and the
        // compact title view are hidden, and fully collapsed shows the compact title.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {

                switch (state) {
                    case IDLE:
                        //中间状态
                        if (isShowMune) {
                            llTpyeMune.setVisibility(View.GONE);
                            isShowMune = false;
                        }
                        if (viewTitle.getVisibility() == View.VISIBLE) {
                            viewTitle.setVisibility(View.GONE);
                        }
                        break;
                    case HIDE:
                        //影藏
                        viewTitle.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onExactnessStateChanged(AppBarLayout appBarLayout, State state, int i, final int maxOffset) {
                switch (state) {
                    case SHOW:
                        showhide(true);
                        break;
                    case IDLE:
                        //中间状态
                        //防止抖动，以一半为分
                        toolbar.setBackgroundColor(changeAlpha(getResources().getColor(android.R.color.white), Math.abs(i * 1f) / appBarLayout.getTotalScrollRange()));
                        // Past half of maxOffset the title fades in black with factor
                        // 2·abs(i)/range, otherwise white fades out with 1 minus that; with range
                        // 400 and an offset of 100 not past half, white gets 1 - 0.5 = 0.5, alpha
                        // 127.
                        if (i > (maxOffset / 2)) {
                            tvTitle.setTextColor(changeAlpha(getResources().getColor(android.R.color.black), Math.abs(i * 2f) / appBarLayout.getTotalScrollRange()));
                        } else {
                            tvTitle.setTextColor(changeAlpha(getResources().getColor(android.R.color.white), 1f - (Math.abs(i * 2f) / appBarLayout.getTotalScrollRange())));
                        }
                        rlContent.setBackgroundColor(getResources().getColor(android.R.color.black));
                        break;
                    case HIDE:
                        //影藏
                        showhide(false);
                        break;
                    default:
                        break;
                }
            }
        });
        // Any scroll state change of the list closes an open type menu.
        rcvHistory.setOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isShowMune) {
                    llTpyeMune.setVisibility(View.GONE);
                    isShowMune = false;
                }

            }
        });
        srLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is the next page index to request, so this means page < mTotalPages; with 3
                // total pages, requests go out for pages 1 and 2, then page 3 stops paging with a
                // toast.
                if (page <= mTotalPages - 1) {
                    balanceWallePresenter.findBalanceWalle(type, page, true);
                } else {
                    srLayout.setEnableLoadMore(false);
                    finishSrl(true, srLayout);
                    toast("已无更多数据");
                }

            }
        });
        // Refresh re-enables load more and asks for page 0 of the current type; the handler then
        // replaces the list.
        srLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                srLayout.setEnableLoadMore(true);
                page = 0;
                balanceWallePresenter.findBalanceWalle(type, page, false);
            }
        });

    }

    /**
     * Next page to request: 0 before a fresh load, set to 1 once the first page arrives and raised
     * by one after each load-more page.
     */
    int page = 0;
    /**
     * Record filter sent to the presenter: "" for all, "add", "sub", or one of the codes from the
     * drop-down popup.
     */
    String type = "";
    List<BalanceWalle.RecordListBean> contentBeans = new ArrayList<>();

    /**
     * tv_all, tv_add and tv_sub set the filter directly, ll_type opens the detailed filter popup,
     * and the other ids open other screens.
     */
    @OnClick({R.id.tv_all, R.id.tv_add, R.id.tv_sub, R.id.ll_type, R.id.tvMyKey, R.id.flSell, R.id.tv_star_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMyKey:
                skipActivity(ExtractActivity.class);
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
            case R.id.ll_type:
                // The label array and the code array are paired by position, with "全部" mapping to
                // "" (all); the chosen code becomes type and page 0 is requested as a fresh load.
                new XPopup.Builder(getContext())
                        .enableDrag(false)
                        .dismissOnTouchOutside(true)
                        .asCustom(new BottomMenuPopup(getContext(), new String[]{"全部", "系统产出","邀请奖励", "实名认证", "提现","进贡", "买家海贝到账"}, new String[]{"", "systemget","inviteRewardwithdraw", "authRewardwithdraw", "withdraw", "tribute", "buyerSeashellsArrive"}, new BottomMenuPopup.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, String tag, String type) {
                                tvType.setText(TextHelp.getString(tag));
                                BalanceWalletActiviy.this.type = type;
                                page = 0;
                                balanceWallePresenter.findBalanceWalle(BalanceWalletActiviy.this.type, page, false);
                            }
                        }))
                        .show();
                break;
            case R.id.flSell:
                //赎回
                skipActivity(ReleaseActivity.class);
                break;

        }
    }


    /**
     * Maps 1 to "add", 2 to "sub" and anything else to "" with the matching label, turns load more
     * back on in case the last page had turned it off, then queries page 0 and closes the menu.
     */
    private void findfortype(int type) {
        switch (type) {
            case 1:
                tvType.setText("收入");
                this.type = "add";
                break;
            case 2:
                tvType.setText("支出");
                this.type = "sub";
                break;
            default:
                tvType.setText("全部");
                this.type = "";
                break;
        }
        isShowMune = false;
        srLayout.setEnableLoadMore(true);
        page = 0;
        balanceWallePresenter.findBalanceWalle(this.type, page, false);
        llTpyeMune.setVisibility(View.GONE);
    }

    /**
     * @param alpha 这是alpha值 0-1之间
     * @param baseColor
     */
    public int changeAlpha(int baseColor, float alpha) {
        int a = Color.alpha(baseColor);
        int r = Color.red(baseColor);
        int g = Color.green(baseColor);
        int b = Color.blue(baseColor);
        // Scales the color's own alpha rather than replacing it and truncates toward zero, e.g.
        // 255 at 0.5 gives 127 from 127.5; red, green and blue stay the same.
        a = (int) (a * alpha);
        return Color.argb(a, r, g, b);
    }

    /**
     * isExpand true gives the dark header look: light status-bar icons, transparent toolbar, white
     * back arrow, black content and white title; false gives a white toolbar and content, dark
     * status-bar icons, a dark back arrow and a black title.
     */
    private void showhide(boolean isExpand) {
        //修改状态栏
        getActivity().getWindow().getDecorView().setSystemUiVisibility(isExpand ? View.SYSTEM_UI_FLAG_VISIBLE : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        toolbar.setBackgroundColor(getResources().getColor(isExpand ? android.R.color.transparent : android.R.color.white));
        ivBack.setImageResource(isExpand ? R.drawable.iv_back_white : R.drawable.iv_back);
        rlContent.setBackgroundColor(getResources().getColor(isExpand ? android.R.color.black : android.R.color.white));
        // getTitleTextView can return null here, so the title color is set only when a view
        // exists.
        if (getTitleTextView() != null) {
            getTitleTextView().setTextColor(getResources().getColor(isExpand ? android.R.color.white : android.R.color.black));
        }
    }


    /**
     * POSTING mode runs this on the thread that posted the event, and sticky delivery also passes
     * along the last such event posted before registration. Only event id 2 carrying a non-empty
     * password with key "releasePwd12" starts the key lookup with that password.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEventMainThread(PayEvent event) {
        if (event.getEventId() == 2) {
            //支付密码
            KeyPBean data = (KeyPBean) event.getData();
            if (data == null) {
                return;
            }
            if (TextUtils.isEmpty(data.getPwd())) {
                return;

            }
            if ("releasePwd12".equals(data.getKey())) {
                findPriKeyPresenter.findPriKey(data.getPwd());
            }
        }
    }

    /**
     * Hands off to mHandler so the balance text is set on the main looper through message 4.
     */
    @Override
    public void onFindUserSuccess(UserBean.DataBean dataBean) {
        userBean = dataBean;
        Message message = new Message();
        message.what = 4;
        mHandler.sendMessage(message);
    }

    @Override
    public void onFindUserFailed(String info) {
        toast(info);
    }


    /**
     * Turns pull-to-refresh and load more on or off together.
     */
    private void enableSrl(boolean enable) {
        srLayout.setEnableLoadMore(enable);
        srLayout.setEnableRefresh(enable);
    }


    /**
     * Hides the star section when the trade-star result has no elements; a failed lookup hides it
     * as well.
     */
    @Override
    public void onStarFindSuccess(TradeStarBean.DataBean tradeStarBeans, boolean isLoadMore) {
        if (tradeStarBeans.getNumberOfElements() == 0) {
            rlStar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStarFindFailed(String info, int code, boolean isLoadMore) {
        rlStar.setVisibility(View.GONE);
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMessage(String info) {

    }

    /**
     * Keeps the returned key string and posts message 3 to mHandler.
     */
    @Override
    public void onFindSuccess(String keyStore) {
        priKey = keyStore;
        Message message = new Message();
        message.what = 3;
        mHandler.sendMessage(message);
    }

    @Override
    public void onFindFailed(String info) {
        toast(info);
    }

    /**
     * isLoadMore is kept in isNext so message 1 knows whether to append rows or replace them.
     */
    @Override
    public void onFindBalanceWalleSuccess(BalanceWalle balanceWalleBeans, boolean isLoadMore) {
        welleBean = balanceWalleBeans;
        isNext = isLoadMore;
        Message message = new Message();
        message.what = 1;
        mHandler.sendMessage(message);


    }

    /**
     * Ends both the refresh and the load-more animation, since this callback does not say which
     * kind of request failed.
     */
    @Override
    public void onFindBalanceWalleFailed(String info) {
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
        toast(info);
    }

    /**
     * Total pages from the latest response that had a record list; the load-more guard compares
     * page against it.
     */
    private int mTotalPages;


    /**
     * Runs on the main looper; message 1 applies a record page, message 4 shows the balance, and
     * any other code does nothing.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://历史
                    //返回成功后解锁
                    finishSrl(isNext, srLayout);
                    enableSrl(true);
                    // A load-more page moves page forward by one; a fresh load clears the old rows
                    // and sets page to 1 because page 0 was just received.
                    if (isNext) {
                        page++;
                    } else {
                        page = 1;
                        contentBeans.clear();
                    }
                    // Rows and mTotalPages change only when the response has a record list;
                    // otherwise the cleared or old list stays as it is.
                    if (welleBean != null && welleBean.getRecordList() != null) {
                        contentBeans.addAll(welleBean.getRecordList());
                        mTotalPages = welleBean.getTotalPages();
                    }

                    walletHistoryAdapter.notifyDataSetChanged();
                    // The empty-state view shows only when no rows remain after the update.
                    llNodata.setVisibility(contentBeans.size() == 0 ? View.VISIBLE : View.GONE);
                    tvWalleAddress.setText("本周还可以提取到钱包"+welleBean.getWithdrawNum()+"次");

                    break;

                case 4://用户信息
                    if (userBean == null) {
                        return;
                    }
                    // Shows the reward balance formatted by TextHelp.getBDNum with 5 as its second
                    // argument; a null user returns early and leaves the old text.
                    tvBalance.setText(TextHelp.getBDNum(userBean.getRewardStar(), 5));
                    break;

                default:
                    break;
            }
        }
    };


}
