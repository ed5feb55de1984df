/*
 * Shows a wallet screen with a balance, a paged history list filtered by income or expense, a
 * frozen-record count, the wallet address, a private-key reveal and a sell entry that requires
 * real-person verification. The presenters are built in initData and answer through the View
 * callbacks below. List and key results are stored in the fields welleBean, isNext and priKey,
 * then handed to a main-looper Handler through message codes 1 and 3. The paging fields page and
 * mTotalPages are shared by the refresh listener, the load-more listener, findfortype and that
 * Handler. A listener on the collapsing app bar recolours the toolbar, title and status bar as the
 * header scrolls.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.rp.RPSDK;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.KeyPBean;
import com.melleria.shop.yz.haibe.bean.StrengthsBean;
import com.melleria.shop.yz.haibe.bean.TradeStarBean;
import com.melleria.shop.yz.haibe.bean.UserBean;
import com.melleria.shop.yz.haibe.bean.VerifiedReal;
import com.melleria.shop.yz.haibe.bean.WelleBean;
import com.melleria.shop.yz.haibe.even.PayEvent;
import com.melleria.shop.yz.haibe.presenter.FindPriKeyPresenter;
import com.melleria.shop.yz.haibe.presenter.RealAuthPresenter;
import com.melleria.shop.yz.haibe.presenter.RealAuthStatusPersenter;
import com.melleria.shop.yz.haibe.presenter.TradeStarsPresenter;
import com.melleria.shop.yz.haibe.presenter.UserPresenter;
import com.melleria.shop.yz.haibe.presenter.WellePresenter;
import com.melleria.shop.yz.haibe.presenter.impl.FindPriKeyPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.RealAuthPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.RealAuthStatusPersenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.UserPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.WellePresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.haibe.ui.adapter.WalletHistoryAdapter;
import com.melleria.shop.yz.haibe.ui.dialog.DialogShow;
import com.melleria.shop.yz.haibe.ui.popup.WalletMenuPopup;
import com.melleria.shop.yz.ui.widget.AppBarStateChangeListener;
import com.melleria.shop.yz.ui.widget.DialogUtil;
import com.melleria.shop.yz.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletREActiviy extends BaseActivity<PayEvent> implements UserPresenter.View, TradeStarsPresenter.View, WellePresenter.View, FindPriKeyPresenter.View, RealAuthPresenter.View, RealAuthStatusPersenter.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_star_history)
    TextView tvStarHistory;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rcv_history)
    RecyclerView rcvHistory;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_tpye_mune)
    LinearLayout llTpyeMune;
    /**
     * Tracks whether the type menu llTpyeMune is open, so that scrolling or a filter change can
     * close it only when needed.
     */
    boolean isShowMune = false;
    @BindView(R.id.tv_title_type)
    TextView tvTitleType;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    /**
     * Built over contentBeans itself, so the Handler refills that same list and then calls
     * notifyDataSetChanged.
     */
    WalletHistoryAdapter walletHistoryAdapter;
    /**
     * Status bar height in pixels, added to the toolbar row's height in initData.
     */
    int statusHeight;
    @BindView(R.id.rl_toobar)
    RelativeLayout rlToobar;
    @BindView(R.id.tv_card_title)
    TextView tvCardTitle;
    @BindView(R.id.rl_card_bg)
    RelativeLayout rlCardBg;
    @BindView(R.id.rl_star)
    RelativeLayout rlStar;
    @BindView(R.id.tvMyKey)
    TextView tvMyKey;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.tvWalleAddress)
    TextView tvWalleAddress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    UserPresenter userPresenter;
    WellePresenter wellePresenter;
    FindPriKeyPresenter findPriKeyPresenter;
    RealAuthPresenter realAuthPresenter;
    RealAuthStatusPersenter realAuthStatusPersenter;
    UserBean.DataBean userBean;
    StrengthsBean.DataBean dataBean;
    WelleBean welleBean;
    boolean isReal = false;
    /**
     * Count of pages known to exist, recomputed on each successful load; load-more continues only
     * while page is below it.
     */
    private int mTotalPages;
    /**
     * Index of the next page to request: zero before the first load, then set to 1 or incremented
     * by the Handler after each success.
     */
    int page = 0;
    String priKey;
    /**
     * History filter sent to findWelle: "add", "sub", or empty for all records, as set by
     * findfortype.
     */
    String type = "";
    /**
     * Rows shown by walletHistoryAdapter; cleared on a first-page result and appended to on
     * load-more.
     */
    List<WelleBean.DataBean.UserBalanceListBean> contentBeans = new ArrayList<>();

    @Override
    protected boolean initWhiteBarColor() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_re_wallet2;
    }

    @Override
    protected int initTitle() {
        return R.string.wallet_title;
    }

    @Override
    protected void initData() {
        // With a translucent status bar the layout runs under it, so the toolbar row is made
        // taller by statusHeight below to keep its contents clear of the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        tvCardTitle.setText("海贝记录");
        rlStar.setVisibility(View.VISIBLE);
        tvNodata.setText("暂无海贝记录");
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
        statusHeight = ScreenUtils.getStatusHeight(getContext());
        Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) rlToobar.getLayoutParams();
        layoutParams.height += statusHeight;
        rlToobar.setLayoutParams(layoutParams);
        tvTitleType.setText("我的资产(海贝)");
        // The adapter receives the live contentBeans list, so it needs no new list later, only
        // change notifications.
        walletHistoryAdapter = new WalletHistoryAdapter(getContext(), contentBeans, null, true);
        userPresenter = new UserPresenterImpl(this);
        wellePresenter = new WellePresenterImpl(this);
        findPriKeyPresenter = new FindPriKeyPresenterImpl(this);
        realAuthPresenter = new RealAuthPresenterImpl(this);
        realAuthStatusPersenter = new RealAuthStatusPersenterImpl(this);
        rcvHistory.setAdapter(walletHistoryAdapter);
        rcvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        // Needs the presenters created above, since it calls userPresenter and wellePresenter at
        // once.
        loadData();
    }

    /**
     * Reloads the user, which the tvMyKey check depends on, and the first history page with the
     * current filter. onResume calls it too, so each return to this screen refreshes both.
     */
    private void loadData() {
        userPresenter.findUser();
        // Reset to zero so that the Handler, seeing isNext false, replaces the list instead of
        // appending to it.
        page = 0;
        wellePresenter.findWelle(page, type, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 23 with RESULT_OK is handled; the "index" extra maps 1 to income, 2 to
        // expense and any other value, including the default 0, to all records.
        if (resultCode == Activity.RESULT_OK && requestCode == 23) {
            int index = data.getIntExtra("index", 0);
            switch (index) {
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
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initListener() {
        // The first callback toggles the small title view and closes the type menu; the second
        // sets colours from the exact offset while the bar is between expanded and collapsed.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
                switch (state) {
                    case IDLE:
                        if (isShowMune) {
                            llTpyeMune.setVisibility(View.GONE);
                            isShowMune = false;
                        }
                        if (viewTitle.getVisibility() == View.VISIBLE) {
                            viewTitle.setVisibility(View.GONE);
                        }
                        break;
                    case HIDE:
                        viewTitle.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onExactnessStateChanged(AppBarLayout appBarLayout, State state, int offset, int scrollRang) {
                switch (state) {
                    case IDLE:
                        // Toolbar alpha grows with scroll: for example an offset of 150 in a total
                        // range of 300 gives a fraction of 0.5, so the white alpha is 255 × 0.5,
                        // truncated to 127.
                        toolbar.setBackgroundColor(changeAlpha(getResources().getColor(android.R.color.white), Math.abs(offset * 1f) / appBarLayout.getTotalScrollRange()));
                        // Past half the range the title fades in black at 2 × offset / range;
                        // before that it fades out white at 1 minus that value. An offset of 60 in
                        // a range of 300 gives 0.4.
                        if (offset > scrollRang / 2) {
                            tvTitle.setTextColor(changeAlpha(getResources().getColor(android.R.color.black), Math.abs((offset * 2f)) / appBarLayout.getTotalScrollRange()));
                        } else {
                            tvTitle.setTextColor(changeAlpha(getResources().getColor(android.R.color.white), 1f - Math.abs((offset * 2f)) / appBarLayout.getTotalScrollRange()));
                        }
                        rlContent.setBackgroundColor(getResources().getColor(android.R.color.black));
                        break;
                    case SHOW:
                        showhide(true);
                        break;
                    case HIDE:
                        showhide(false);
                        break;
                }

            }
        });
        // Any scroll state change in the history list closes an open type menu.
        rcvHistory.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isShowMune) {
                    llTpyeMune.setVisibility(View.GONE);
                    isShowMune = false;
                }
            }
        });
        srLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Equivalent to page < mTotalPages. After a non-empty first page, page is 1 and
                // mTotalPages is 2, so page 1 is requested. If that page comes back empty, page
                // becomes 2 and mTotalPages stays 2, so the next attempt stops paging and shows
                // the no-more-data toast.
                if (page <= mTotalPages - 1) {
                    wellePresenter.findWelle(page, type, true);
                } else {
                    srLayout.setEnableLoadMore(false);
                    finishSrl(true, srLayout);
                    toast("已无更多数据");
                }
            }
        });
        srLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh turns load-more back on, since it may have been switched off
                // after the last page, and restarts at page zero.
                srLayout.setEnableLoadMore(true);
                page = 0;
                wellePresenter.findWelle(page, type, false);
            }
        });
    }

    @OnClick({R.id.ll_type, R.id.tv_add, R.id.tv_sub, R.id.tv_all, R.id.tv_star_history, R.id.tvMyKey, R.id.tvWalleAddress, R.id.flSell})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flSell:
                // The result arrives in onGetTokenSuccess, which decides whether to go to
                // ReleaseActivity or start verification.
                realAuthPresenter.getRealAuthToken();
                break;
            case R.id.ll_type:
                // Opens the filter menu as a popup; its item indexes use the same 1 / 2 / other
                // mapping as onActivityResult.
                new XPopup.Builder(getContext()).
                        enableDrag(false).
                        dismissOnTouchOutside(true).
                        asCustom(new WalletMenuPopup(getContext(), new WalletMenuPopup.OnClickListener() {
                            @Override
                            public void clickItem(int index) {
                                switch (index) {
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
                        })).
                        show();
                break;
            case R.id.tv_add:
                findfortype(1);
                break;
            case R.id.tv_sub:
                findfortype(2);
                break;
            case R.id.tv_all:
                findfortype(-1);
                break;
            case R.id.tv_star_history:
                skipActivity(StarFreezeActivity.class);
                break;
            case R.id.tvMyKey:
                // Only blocks when the user has loaded and has no charge password. If userBean has
                // not loaded yet, the password dialog opens anyway.
                if (userBean != null && !userBean.isHasChargePwd()) {
                    DialogShow.normalDialog(getContext(), "您还未设置交易密码", "取消", "去设置", (flgo) -> {
                    }, (flst) -> {
                        skipActivity(TrActionPwdActivity.class);
                    });
                    return;
                }
                // "releasePwd12" is the same key that onEventMainThread matches before asking for
                // the private key with the entered password.
                DialogShow.pwdDialog(getActivity(), "releasePwd12");
                break;
            case R.id.tvWalleAddress:
                // The address comes from the latest history response, so it can be copied only
                // after a findWelle success.
                if (welleBean != null) {
                    WelleBean.DataBean walleData = welleBean.getData();
                    DialogUtil.normalDialog(getContext(), walleData.getAddress(), "复制", (flg) -> {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Label", walleData.getAddress());
                        clipboard.setPrimaryClip(mClipData);
                        Toast.makeText(WalletREActiviy.this, "复制成功", Toast.LENGTH_SHORT).show();
                    });
                } else {
                    toast("获取失败");
                }
                break;
        }
    }

    /**
     * Maps 1 to "add", 2 to "sub" and anything else to the empty filter, updates the label, and
     * reloads from page zero with load-more re-enabled. The menu is hidden and its flag cleared,
     * so the two stay in step.
     */
    private void findfortype(int i) {
        switch (i) {
            case 1:
                tvType.setText("收入");
                type = "add";
                break;
            case 2:
                tvType.setText("支出");
                type = "sub";
                break;
            default:
                tvType.setText("全部");
                type = "";
                break;
        }
        isShowMune = false;
        srLayout.setEnableLoadMore(true);
        page = 0;
        wellePresenter.findWelle(page, type, false);
        llTpyeMune.setVisibility(View.GONE);
    }

    /**
     * Keeps the RGB channels and scales only the alpha. For example, opaque black with fraction
     * 0.4 gives alpha (int)(255 × 0.4) = 102.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * true is the expanded header: flags cleared, transparent toolbar, white back icon and title
     * on black. false is the collapsed bar: light-status-bar flag, white toolbar, dark icon and
     * title.
     */
    private void showhide(boolean isShow) {
        getActivity().getWindow().getDecorView().setSystemUiVisibility(isShow ? View.VISIBLE : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        toolbar.setBackgroundColor(getResources().getColor(isShow ? android.R.color.transparent : android.R.color.white));
        ivBack.setImageResource(isShow ? R.drawable.iv_back_white : R.drawable.iv_back);
        rlContent.setBackgroundColor(getResources().getColor(isShow ? android.R.color.black : android.R.color.white));
        if (this.getTitleTextView() != null) {
            this.getTitleTextView().setTextColor(getResources().getColor(isShow ? android.R.color.white : android.R.color.black));
        }
    }

    /**
     * Sticky with POSTING mode, so EventBus delivers the last posted PayEvent when this activity
     * registers and runs it on the posting thread.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventMainThread(PayEvent event) {
        switch (event.getEventId()) {
            case 2:
                KeyPBean keyPBean = (KeyPBean) event.getData();
                // A missing bean or an empty password ends the flow quietly, without calling
                // findPriKey.
                if (keyPBean == null) return;
                if (TextUtils.isEmpty(keyPBean.getPwd())) {
                    return;
                }
                if ("releasePwd12".equals(keyPBean.getKey())) {
                    findPriKeyPresenter.findPriKey(keyPBean.getPwd());
                }
                break;
        }
    }

    @Override
    public void onFindUserSuccess(UserBean.DataBean dataBean) {
        // Kept only for the charge-password check in onClick.
        this.userBean = dataBean;
    }

    @Override
    public void onFindUserFailed(String error) {
        toast(error);
    }

    /**
     * The progress and message callbacks from the presenters are left empty, so this screen shows
     * no loading indicator of its own.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Toggles both refresh and load-more together, and is used to re-enable them after a
     * successful load.
     */
    private void enableSrl(boolean enable) {
        srLayout.setEnableLoadMore(enable);
        srLayout.setEnableRefresh(enable);
    }

    @Override
    public void onStarFindSuccess(TradeStarBean.DataBean dataBean, boolean isNext) {
        // A count of zero hides the frozen-records row entirely instead of showing a zero count.
        final int numberOfElements = dataBean.getNumberOfElements();
        if (numberOfElements != 0) {
            tvStarHistory.setText("有" + numberOfElements + "条海贝冻结记录");
        } else {
            rlStar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onStarFindFailed(String error, int where, boolean isNext) {
        // On failure the count text is reset to zero and the row is hidden.
        tvStarHistory.setText("有0条海贝冻结记录");
        rlStar.setVisibility(View.GONE);
    }

    @Override
    public void onFindWelleFailed(String error) {
        // Both spinners are stopped because the failed call may have been either a refresh or a
        // load-more. page is left unchanged, so the next load-more asks for the same page again.
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
        toast(error);
    }

    /**
     * Set by onFindWelleSuccess just before it sends message 1, and read by the Handler to choose
     * between appending and replacing.
     */
    boolean isNext;
    /**
     * Bound to the main looper, so the list, labels and dialogs are touched on the UI thread
     * whatever thread the presenter callbacks use. It reads the shared fields at the moment it
     * handles each message.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Message 1: welleBean has already been set by onFindWelleSuccess. A null data
                    // block skips the balance and list updates but still ends the spinner and
                    // updates the paging counters.
                    WelleBean.DataBean databean = welleBean.getData();
                    if (databean != null) {
                        tvBalance.setText(databean.getYzBtc());
                        tvStarHistory.setText("有" + databean.getFrozenNum() + "条海贝冻结记录");
                    }
                    finishSrl(isNext, srLayout);
                    enableSrl(true);
                    if (isNext) {
                        page++;

                    } else {
                        // A first-page result (isNext false) sets page to 1, not 0, because page
                        // zero has just been consumed; the old rows are then dropped.
                        page = 1;
                        contentBeans.clear();
                    }
                    if (databean != null) {
                        if (databean.getUserBalanceList() != null) {
                            contentBeans.addAll(databean.getUserBalanceList());
                        }
                    }
                    // A non-empty page allows one more page, while an empty or missing list caps
                    // paging at the current page. A first page with rows gives page 1 and
                    // mTotalPages 2; one without rows gives 1 and 1.
                    mTotalPages = (databean != null && databean.getUserBalanceList() != null && !databean.getUserBalanceList().isEmpty()) ? page + 1 : page;
                    walletHistoryAdapter.notifyDataSetChanged();
                    // The no-data view shows only when the accumulated list is empty after this
                    // update.
                    llNodata.setVisibility(contentBeans.size() == 0 ? View.VISIBLE : View.GONE);
                    break;
                case 3:
                    // Message 3 shows the private key stored by onFindSuccess, with a button that
                    // copies it to the clipboard as plain text.
                    DialogUtil.normalDialog(getContext(), priKey, "复制", (flg) -> {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Label", priKey);
                        clipboard.setPrimaryClip(mClipData);
                        Toast.makeText(WalletREActiviy.this, "复制成功", Toast.LENGTH_SHORT).show();
                    });
                    break;
            }
        }
    };

    @Override
    public void onFindWelleSuccess(WelleBean dataBean, boolean isNext) {
        // Stores the result and page mode for the Handler instead of touching views here.
        welleBean = dataBean;
        this.isNext = isNext;
        Message message = new Message();
        message.what = 1;
        mHandler.sendMessage(message);
    }

    @Override
    public void onFindSuccess(String bean) {
        // The key string is passed to the Handler through this field and shown by message 3.
        this.priKey = bean;
        Message message = new Message();
        message.what = 3;
        mHandler.sendMessage(message);
    }

    @Override
    public void onFindFailed(String error) {
        toast(error);
    }

    @Override
    public void onGetTokenSuccess(VerifiedReal result) {
        // With isReal false, any status other than SUCCESS asks the user to verify. Confirming
        // requests a new token and sets isReal, so that response is read by the switch below.
        VerifiedReal.DataBean data = result.getData();
        if (data != null) {
            if (isReal) {
                // A null status is replaced by "FAIL" because a Java switch on a null String
                // throws a NullPointerException; it then follows the verification path.
                if (data.getStatus() == null) {
                    data.setStatus("FAIL");
                }
                switch (data.getStatus()) {
                    case "FAIL":
                    case "NO":
                        //初始化实人认证SDK
                        RPSDK.start(data.getMessage(), getContext(), new RPSDK.RPCompletedListener() {
                            @Override
                            public void onAuditResult(RPSDK.AUDIT audit, String s) {
                                if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                                    realAuthStatusPersenter.uploadStatus(1);
                                } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                                    realAuthStatusPersenter.uploadStatus(3);
                                } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                                    realAuthStatusPersenter.uploadStatus(-1);
                                }
                            }
                        });
                        break;
                    case "SUCCESS":
                        // isReal is cleared so the next sell tap starts again from the plain
                        // status check.
                        isReal = false;
                        skipActivity(ReleaseActivity.class);
                        break;
                    case "MORE":
                        // Status MORE opens a separate screen with the server message as its "tip"
                        // extra. Any status not listed falls through with no action.
                        Intent intent = new Intent(getContext(), CheckVerifiedActivity.class);
                        intent.putExtra("tip", data.getMessage());
                        startActivity(intent);
                        break;
                }
            } else {
                if ("SUCCESS".equals(data.getStatus())) {
                    skipActivity(ReleaseActivity.class);
                } else {
                    // isReal is set only when the user confirms the dialog, so a dismissed dialog
                    // leaves the next token response on this plain-check branch.
                    DialogUtil.normalDialog(getContext(), "你还没有进行认证", "去认证", (fl) -> {
                        realAuthPresenter.getRealAuthToken();
                        isReal = true;
                    });
                }

            }

        }

    }

    @Override
    public void onGetTokenFailed(String error) {
        // Token failures only show the error; isReal keeps its current value.
        toast(error);
    }

    @Override
    public void onAuthSuccess() {

    }

    @Override
    public void onAuthFailed(String error) {

    }
}
