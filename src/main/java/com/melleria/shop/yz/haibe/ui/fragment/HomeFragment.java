/*
 * Drives a home screen that loads articles, a rank list, a bulletin config, the wallet balance,
 * the user and the real-name auth status through presenters created in initData. Each presenter
 * callback stores its result in a field and posts a message id to the main-looper handler mH,
 * which then updates the views. A WebSocket connection sends a token/username JSON when it
 * connects and then every 8 seconds after a first 10-second wait; mH turns each incoming frame
 * into a countdown and a progress bar, and any drop schedules a reconnect 5 seconds later. An
 * AlarmManager broadcast with action "com.notice" re-arms itself from its own receiver. Claiming
 * through iv_getrain needs a SUCCESS auth status; otherwise a dialog sets isCheck and starts the
 * RPSDK verification flow.
 */
package com.melleria.shop.yz.haibe.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.rp.RPSDK;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.WebMessageSocket;
import com.melleria.shop.yz.haibe.bean.ArticleBean;
import com.melleria.shop.yz.haibe.bean.BalanceWalle;
import com.melleria.shop.yz.haibe.bean.ConfigBean;
import com.melleria.shop.yz.haibe.bean.MsgBean;
import com.melleria.shop.yz.haibe.bean.StarRankBean;
import com.melleria.shop.yz.haibe.bean.UserBean;
import com.melleria.shop.yz.haibe.bean.VerifiedReal;
import com.melleria.shop.yz.haibe.bean.WSBean;
import com.melleria.shop.yz.haibe.bean.Water;
import com.melleria.shop.yz.haibe.even.MainEvent;
import com.melleria.shop.yz.haibe.even.StarEvent;
import com.melleria.shop.yz.haibe.presenter.ArticlePresenter;
import com.melleria.shop.yz.haibe.presenter.BalanceWallePresenter;
import com.melleria.shop.yz.haibe.presenter.ConfigPresenter;
import com.melleria.shop.yz.haibe.presenter.GetWakPresenter;
import com.melleria.shop.yz.haibe.presenter.RealAuthPresenter;
import com.melleria.shop.yz.haibe.presenter.RealAuthStatusPersenter;
import com.melleria.shop.yz.haibe.presenter.SrarMessagePresenter;
import com.melleria.shop.yz.haibe.presenter.StarRankPresenter;
import com.melleria.shop.yz.haibe.presenter.UserPresenter;
import com.melleria.shop.yz.haibe.presenter.impl.ArticlePresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.BalanceWallePresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.ConfigPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.GetWakPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.RealAuthPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.RealAuthStatusPersenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.SrarMessagePresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.StarRankPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.UserPresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseFragment;
import com.melleria.shop.yz.haibe.ui.activity.ArticleActivity;
import com.melleria.shop.yz.haibe.ui.activity.CheckVerifiedActivity;
import com.melleria.shop.yz.haibe.ui.activity.StarNoticeActivity;
import com.melleria.shop.yz.haibe.ui.activity.TaskActivity;
import com.melleria.shop.yz.haibe.ui.activity.WalletActiviy;
import com.melleria.shop.yz.haibe.ui.activity.WalletREActiviy;
import com.melleria.shop.yz.haibe.ui.adapter.ImagePagerAdapter;
import com.melleria.shop.yz.haibe.ui.adapter.RankAdapter;
import com.melleria.shop.yz.haibe.ui.popup.LoadPopup;
import com.melleria.shop.yz.haibe.ui.wieght.WaterView;
import com.melleria.shop.yz.ui.widget.DialogUtil;
import com.melleria.shop.yz.util.DensityUtils;
import com.melleria.shop.yz.util.LogUtil;
import com.melleria.shop.yz.util.NullUtil;
import com.melleria.shop.yz.util.SPUtils;
import com.melleria.shop.yz.util.TextHelp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<StarEvent> implements UserPresenter.View, ConfigPresenter.View, SrarMessagePresenter.View, StarRankPresenter.View, GetWakPresenter.View, ArticlePresenter.View, RealAuthPresenter.View, RealAuthStatusPersenter.View, BalanceWallePresenter.View {
    /**
     * Shows the title of the notice article; it is set in the BANNER_MSG_ID branch of mH.
     */
    @BindView(R.id.tv_public)
    MarqueeText tvPublic;
    @BindView(R.id.rcv_rank)
    RecyclerView rcvRank;
    @BindView(R.id.tv_strength)
    TextView tvStrength;
    @BindView(R.id.tvNoticeNum1)
    TextView tvNoticeNum;
    @BindView(R.id.tvTotalBalance)
    TextView tvTotalBalance;
    @BindView(R.id.pBar)
    ProgressBar pBar;
    @BindView(R.id.tvLastOutStar)
    TextView tvLastOutStar;
    @BindView(R.id.ivClick)
    ImageView ivClick;
    /**
     * Delay in seconds that alarm() uses, both at setup and again on each received broadcast; 60
     * puts the next alarm 60,000 ms past the current elapsed realtime.
     */
    private int config_second = 60;
    UserPresenter userPresenter;
    ConfigPresenter bulletinPresenter;
    StarRankPresenter starRankPresenter;
    GetWakPresenter getWakPresenter;
    ArticlePresenter bannerPresenter;
    BalanceWallePresenter balanceWallePresenter;
    RealAuthPresenter realAuthPresenter;
    RealAuthStatusPersenter realAuthStatusPersenter;
    SrarMessagePresenter srarMessagePresenter;
    @BindView(R.id.wv_water)
    WaterView mWaterView;
    private WebMessageSocket mWebMessageSocket;
    private String mAddress = "ws://socket.example:8856/ws";
    /**
     * Backing list shared with rankAdapter. It is cleared and refilled in place so that
     * notifyDataSetChanged on the same adapter shows the new rows.
     */
    List<StarRankBean.DataBean.StarRankingsListBean> dataBeans = new ArrayList<>();
    RankAdapter rankAdapter;
    @BindView(R.id.tv_make)
    TextView tvMake;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.dotContainer)
    LinearLayout dotContainer;
    @BindView(R.id.iv_getrain)
    ImageView ivGetrain;
    @BindView(R.id.llTrain)
    LinearLayout llTrain;
    @BindView(R.id.ll_wa)
    RelativeLayout llWa;
    private List<Water> mWaters = new ArrayList<>();
    /**
     * Static, so every instance shares one pool of up to 10 streams. play(1, ...) in the item
     * click relies on the diamond sound being the first sample loaded into this pool.
     */
    public static SoundPool mSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
    /**
     * Notice article taken from the "NOTICE" query. Its title fills tvPublic, and a llPublic click
     * passes it to ArticleActivity.
     */
    ArticleBean.DataBean.ContentBean article;
    //公告
    ConfigBean.DataBean dataPublic;
    UserBean.DataBean dataBean;
    ConfigBean bulletinBean;
    @BindView(R.id.fl_back)
    View backView;
    /**
     * onHiddenChanged sets it to the inverse of hidden, onResume sets it true, and onPause clears
     * it only when isHomeChanged is false.
     */
    private boolean isHomeFragment = false;   //当前页面是否显示
    private boolean isHomeChanged = false;
    /**
     * Decimal string of the shown balance, with 5 places from the wallet result, plus each
     * collected amount. It stays empty until the first wallet result arrives, so an earlier click
     * fails inside BigDecimal and the balance is left unchanged.
     */
    String nowBalance = "";
    /**
     * False for background status checks, which only store the result. True only after the user
     * accepts the auth dialog, so onGetTokenSuccess starts verification only in that case.
     */
    private boolean isCheck = false;
    VerifiedReal verifiedReal;
    String mToken = "";
    String username = "";

    @Override
    public int bindLayout() {
        return R.layout.haibe_fragment_home;
    }

    @Override
    public void initData() {
        // Credentials come from SPUtils with empty-string defaults; connectionSocket and every
        // heartbeat send them.
        mToken = (String) SPUtils.get(getContext(), "accessToken", "");
        username = (String) SPUtils.get(getContext(), "user_account", "");
        rankAdapter = new RankAdapter(getContext(), dataBeans);
        rcvRank.setAdapter(rankAdapter);
        rcvRank.setLayoutManager(new LinearLayoutManager(getContext()));
        userPresenter = new UserPresenterImpl(this);
        bulletinPresenter = new ConfigPresenterImpl(this);
        starRankPresenter = new StarRankPresenterImpl(this);
        getWakPresenter = new GetWakPresenterImpl(this);
        bannerPresenter = new ArticlePresenterImpl(this);
        realAuthPresenter = new RealAuthPresenterImpl(this);
        realAuthStatusPersenter = new RealAuthStatusPersenterImpl(this);
        srarMessagePresenter = new SrarMessagePresenterImpl(this);
        balanceWallePresenter = new BalanceWallePresenterImpl(this);
        // Two article queries run in parallel. onFindArticSuccess tells the results apart by
        // whether the first item is flagged as a notice.
        bannerPresenter.onFind("NOTICE", 1);
        bannerPresenter.onFind("ORDINARY", 5);
        starRankPresenter.getRank();
        // Requests the config_notice entry; the result is routed through STAR_PRICE_MSG_ID in mH.
        bulletinPresenter.onGetBlletin(BULLETIN);
        //获得Focus
        rcvRank.setFocusableInTouchMode(false);
        rcvRank.requestFocus();
        // Wallet fetch with the same arguments that onResume and onHiddenChanged use; the result
        // lands in the BALANCE_MSG_ID branch.
        balanceWallePresenter.findBalanceWalle("", 1000, false);
        //获得Focus
        llWa.setFocusableInTouchMode(true);
        llWa.requestFocus();
        //加载音源所属的声音池
        mSound.load(getContext(), R.raw.diamond, 1);
        //获得Focus
        tvPublic.setFocusable(true);
        // Registers on the context for "com.notice" broadcasts. Setting flag marks the receiver as
        // registered so that onDestroy unregisters it only once.
        broadReceiver = new MyBroadReceiver();
        //注册广播用于接收自定义的广播
        IntentFilter intentFilter = new IntentFilter();
        // 添加接收的广播类型
        intentFilter.addAction("com.notice");
        // 注册广播
        getContext().registerReceiver(broadReceiver, intentFilter);
        flag = true;
        // Arms the first alarm; MyBroadReceiver re-arms each later one.
        alarm(config_second);
        rcvRank.setNestedScrollingEnabled(false);
        floatAnim(llTrain, 100);
        connectionSocket();
        // Loading popup that the claim path shows and that onWSuccess and onWFailed dismiss.
        xPopup = new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .asCustom(new LoadPopup(getContext()));
    }

    BasePopupView xPopup;

    /**
     * Builds a new socket on every call, including reconnects, and passes the token for both of
     * the last two constructor parameters.
     */
    private void connectionSocket() {
        mWebMessageSocket = new WebMessageSocket(
                mAddress,
                username,
                mToken, mToken);
        mWebMessageSocket.connect();
        mWebMessageSocket.setOnSocketListener(new WebMessageSocket.OnSocketListener() {
            @Override
            public void onConnected() {
                // Sends the login JSON {"token","username"} right after connecting, then starts
                // the heartbeat after 10 s.
                Map<String, String> mMaps = new HashMap<>();
                mMaps.put("token", mToken);
                mMaps.put("username", username);
                mWebMessageSocket.sendMessage(new Gson().toJson(mMaps));
                mHandler.postDelayed(mSenndMessageService, 10 * 1000);
            }

            @Override
            public void onConnectError() {
                // On an error or a disconnect, a reconnect is queued for 5 s later and the
                // heartbeat is stopped.
                disconnectAndReconnect();
                mHandler.removeCallbacks(mSenndMessageService);
            }

            @Override
            public void onTextMessage(String message) {
                // Frames are handed to mH as WS_MSG_ID (4) so that parsing and view updates run on
                // the main looper.
                Message mes = new Message();
                mes.what = 4;
                mes.obj = message;
                mH.sendMessage(mes);
            }

            @Override
            public void onDisconnected() {
                disconnectAndReconnect();
                mHandler.removeCallbacks(mSenndMessageService);
            }

            @Override
            public void onOffline() {

            }
        });
    }

    @SuppressLint("WrongConstant")
    private void floatAnim(View viewM, int time) {
        List<Animator> animatorList = new ArrayList<>();
        // Moves the view from -4 to 4 and back to -4 pixels over 1800 ms, repeating without end.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(viewM, "translationY", -4, 4, -4);
        translationY.setDuration(1800);
        //无限循环
        translationY.setRepeatCount(ValueAnimator.INFINITE);
        //void setRepeatMode (int value)  ValueAnimator.RESTART：重新从头开始执行动画    ValueAnimator.REVERSE：倒序播放
        translationY.setRepeatMode(ValueAnimator.INFINITE);
        translationY.start();
        animatorList.add(translationY);
        //组合动画
        AnimatorSet animatorSet = new AnimatorSet();
        //一起播放动画
        animatorSet.playTogether(animatorList);
        // 设置动画之间的延时
        animatorSet.setStartDelay(time);
        animatorSet.start();
    }

    private void alarm(int second) {
        AlarmManager systemService = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // Elapsed-realtime target. For example, second = 60 gives now + 60,000 ms, and the WAKEUP
        // type fires even if the device sleeps.
        long UTCtime = SystemClock.elapsedRealtime() + second * 1000;
        Intent intent = new Intent();
        intent.setAction("com.notice");
        // Uses a broadcast PendingIntent with request code 0 and action "com.notice"; setting an
        // alarm for a matching intent replaces the alarm scheduled before it.
        systemService.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, UTCtime, PendingIntent.getBroadcast(getContext(), 0, intent, 0));
    }

    @Override
    public void initWidget() {
        //获取当前窗体管理器
        WindowManager wm = getActivity().getWindowManager();
        //创建DisplayMetrics对象
        DisplayMetrics metrics = new DisplayMetrics();
        //获取默认显示的分辨率并将其赋给DisplayMetrics对象
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        // Makes the banner half as tall as the screen is wide: a 1080 px screen gives a 540 px
        // ViewPager, a 2:1 ratio.
        layoutParams.height = width / 2;
        viewPager.setLayoutParams(layoutParams);
    }

    @Override
    protected void initListener() {
        mWaterView.setOnItemClickListener(new WaterView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String remarks) {
                // Plays sample 1 at full left and right volume, priority 0, no loop, normal rate.
                mSound.play(1, 1, 1, 0, 0, 1);
                try {
                    // Adds the clicked item's amount to the shown balance at 5 decimal places; for
                    // example "1.20000" + "0.5" gives "1.70000". An empty or non-numeric string,
                    // or an amount needing more than 5 places (setScale without a rounding mode),
                    // throws, and the catch leaves the balance as it was.
                    BigDecimal b1 = new BigDecimal(nowBalance);
                    BigDecimal b2 = new BigDecimal(remarks);
                    nowBalance = b1.add(b2).setScale(5).toString();
                    tvBalance.setText("海贝 " + nowBalance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Records the wall-clock time of the last collect.
                lastTime = Calendar.getInstance().getTimeInMillis();
            }
        });
        mWaterView.setOnItemClickOverListener(new WaterView.OnItemClickOverListener() {
            @Override
            public void onOver() {

            }
        });
    }

    MyBroadReceiver broadReceiver;

    private void disconnectAndReconnect() {
        // Queues a single reconnect attempt 5 s later on mHandler.
        mHandler.postDelayed(mReconnectService, 5 * 1000);
    }

    /**
     * Carries the reconnect and heartbeat runnables; disconnect() removes both from it.
     */
    private Handler mHandler = new Handler();
    private Runnable mReconnectService = new Runnable() {
        @Override
        public void run() {
            // While TextHelp.isNull reports the credentials missing, this retries every 5 s and
            // opens no socket.
            if (TextHelp.isNull(username, mToken)) {
                mHandler.postDelayed(this, 5 * 1000);
                return;
            }
            connectionSocket();
        }
    };
    /**
     * Heartbeat that resends the login JSON and re-arms itself every 8 s. It keeps re-arming even
     * while the socket is null, until removeCallbacks stops it.
     */
    private Runnable mSenndMessageService = new Runnable() {
        @Override
        public void run() {
            if (mWebMessageSocket != null) {
                Map<String, String> mMaps = new HashMap<>();
                mMaps.put("token", mToken);
                mMaps.put("username", username);
                mWebMessageSocket.sendMessage(new Gson().toJson(mMaps));
            }
            mHandler.postDelayed(this, 8 * 1000);
        }
    };

    @Override
    public void onWSuccess() {
        if (xPopup != null && xPopup.isShow()) {
            xPopup.dismiss();
        }
        // On a successful claim, sends the login JSON at once instead of waiting up to 8 s for the
        // next heartbeat.
        Map<String, String> mMaps = new HashMap<>();
        mMaps.put("token", mToken);
        mMaps.put("username", username);
        mWebMessageSocket.sendMessage(new Gson().toJson(mMaps));
        toast("领取成功");
    }

    @Override
    public void onWFailed(String s) {
        if (xPopup != null && xPopup.isShow()) {
            xPopup.dismiss();
        }
        toast(s);
    }


    @Override
    public void onGetTokenSuccess(VerifiedReal verifiedReal) {
        // Stored on every response, since the iv_getrain click reads the status from here.
        this.verifiedReal = verifiedReal;
        VerifiedReal.DataBean data = verifiedReal.getData();
        if (data == null) return;
        if (!isCheck) {
//            status	是否认证（NO:未认证、FAIL:认证失败、SUCCESS:认证成功）
            String status = data.getStatus();
            if (SUCCESS.equals(status)) {
            }
        } else {
            // A null status is treated as FAIL, because switching on a null String throws
            // NullPointerException; this also sends such users into verification.
            if (data.getStatus() == null) {
                data.setStatus(FAIL);
            }
            switch (data.getStatus()) {
                // For NO and FAIL, the response message is passed to RPSDK.start as the
                // verification token. The audit result maps to uploadStatus codes: pass 1, fail 3,
                // not done -1; any other result uploads nothing.
                case NO:
                case FAIL:
                    //不存在就先认证
                    RPSDK.start(data.getMessage(), getContext(),//第一个参数是前面获取的Token, 第二个参数是当前上下文, 获取宿主App的Context
                            new RPSDK.RPCompletedListener() {
                                @Override
                                public void onAuditResult(RPSDK.AUDIT status, String s) {
                                    if (status == RPSDK.AUDIT.AUDIT_PASS) {
                                        //刷新状态
                                        realAuthStatusPersenter.uploadStatus(1);
                                    } else if (status == RPSDK.AUDIT.AUDIT_FAIL) {
                                        //刷新状态
                                        realAuthStatusPersenter.uploadStatus(3);
                                    } else if (status == RPSDK.AUDIT.AUDIT_NOT) {
                                        //刷新状态
                                        realAuthStatusPersenter.uploadStatus(-1);
                                    }
                                }
                            });
                    break;
                // MORE opens CheckVerifiedActivity and shows the response message as its "tip"
                // extra.
                case MORE:
                    Intent intent = new Intent(getContext(), CheckVerifiedActivity.class);
                    intent.putExtra("tip", data.getMessage());
                    startActivity(intent);
                    break;
            }
        }
    }

    List<ArticleBean.DataBean.ContentBean> articles = new ArrayList<>();
    /**
     * Message ids for mH. Going by the code, id 1 is posted by onFindRankSuccess and refreshes the
     * rank list, and id 2 is posted by onFindBulletinSuccess and routes a config value by its key.
     */
    private static final int BULLTIN_MSG_ID = 1;
    private static final int STAR_PRICE_MSG_ID = 2;
    private static final int BANNER_MSG_ID = 3;
    private static final int WS_MSG_ID = 4;
    private static final int BALANCE_MSG_ID = 5;

    /**
     * Config keys handled in mH. This class only requests BULLETIN; the other keys are stored in
     * SPUtils only if such a response arrives.
     */
    private static final String BULLETIN = "config_notice";
    private static final String STRENGTH_WORK_AUTH = "strength_work_auth";
    private static final String STRENGTH_WORK_SIGN = "strength_work_sign";
    private static final String INVITE_REWARD_STAR = "invite_reward_star";

    private static final String SUCCESS = "SUCCESS";
    private static final String FAIL = "FAIL";
    private static final String NO = "NO";
    private static final String MORE = "MORE";

    /**
     * True while broadReceiver is registered; onDestroy checks it so the receiver is unregistered
     * only once.
     */
    boolean flag = false;

    @Override
    public void onFindArticSuccess(List<ArticleBean.DataBean.ContentBean> list) {
        // A null or empty list is ignored. A notice result keeps only its first item, and an
        // ordinary result replaces articles. Either way the banner is rebuilt, so it rebuilds once
        // for each of the two queries.
        if (TextHelp.isNull(list)) return;
        if (list.get(0).isIsNotice()) {
            article = list.get(0);
        } else {
            articles.clear();
            articles.addAll(list);
        }
        Message message = new Message();
        message.what = BANNER_MSG_ID;
        mH.sendMessage(message);
    }

    @Override
    public void onFindArticFailede(String s) {
        toast(s);
    }

    @Override
    public void onFindSuccess(MsgBean.DataBean dataBean, boolean b) {
        // Unread count is the server total minus the stored MSG_NUM, which defaults to 0. For
        // example, 120 - 10 = 110 shows "99+", while 5 - 5 = 0 hides the badge and posts MainEvent
        // 2 right after MainEvent 1.
        int i = dataBean.getTotalElements() - (Integer) SPUtils.get(getContext(), "MSG_NUM", 0);
        tvNoticeNum.setVisibility(View.VISIBLE);
        if (i > 99) {
            tvNoticeNum.setText("99+");
            EventBus.getDefault().post(MainEvent.getInstance(1));
        } else {
            tvNoticeNum.setText("" + i);
            EventBus.getDefault().post(MainEvent.getInstance(1));
        }
        if (i <= 0) {
            tvNoticeNum.setVisibility(View.GONE);
            EventBus.getDefault().post(MainEvent.getInstance(2));
        }
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showMessage(String s) {
    }

    public void disconnect() {
        // Does nothing when no socket exists. Otherwise both pending runnables are removed first
        // so that neither reconnects nor writes to the closed socket.
        if (mWebMessageSocket == null) {
            return;
        }
        mHandler.removeCallbacks(mReconnectService);
        mHandler.removeCallbacks(mSenndMessageService);
        mWebMessageSocket.disconnect();
        mWebMessageSocket = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if the receiver was registered, and clears flag first so a second call
        // skips it.
        if (flag) {
            if (broadReceiver != null) {
                flag = false;
                getContext().unregisterReceiver(broadReceiver);
            }
        }
        disconnect();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEventMainThread(StarEvent event) {
        // Only event id 5209 is handled, and it is only logged.
        switch (event.getEventId()) {
            case 5209:
                LogUtil.d("NetworkChangeReceiver", "event");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only while visible. The credentials are re-read because they may have changed,
        // and isCheck is reset so that the token response just stores the status.
        if (!isHidden()) {
            mToken = (String) SPUtils.get(getContext(), "accessToken", "");
            username = (String) SPUtils.get(getContext(), "user_account", "");
            userPresenter.findUser();
            isHomeFragment = true;
            srarMessagePresenter.findMessage(0, 1, false);
            isCheck = false;
            realAuthPresenter.getRealAuthToken();
            balanceWallePresenter.findBalanceWalle("", 1000, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skips clearing the flag when the last onHiddenChanged hid the fragment, since
        // isHomeFragment is already false then.
        if (!isHomeChanged) {
            isHomeFragment = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHomeFragment = !hidden;
        isHomeChanged = hidden;
        // On becoming visible, this refreshes the same data as onResume and also the rank list.
        if (!hidden) {
            isCheck = false;
            realAuthPresenter.getRealAuthToken();
            userPresenter.findUser();
            srarMessagePresenter.findMessage(0, 1, false);
            starRankPresenter.getRank();
            balanceWallePresenter.findBalanceWalle("", 1000, false);
        }
    }

    /**
     * Last click times used to debounce the claim (1000 ms) and task (500 ms) buttons.
     */
    long ctime = 0;
    long ttime = 0;

    @OnClick({R.id.ll_item2, R.id.tvGetjl, R.id.rlNotice1, R.id.iv_getrain, R.id.llPublic, R.id.fl_back, R.id.ll_item1, R.id.llTrain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                EventBus.getDefault().post(MainEvent.getInstance(6));
                break;
            case R.id.ll_item2:
                Intent intent = new Intent(getContext(), WalletActiviy.class);
                intent.putExtra("isFromDiamond", false);
                startActivity(intent);
                break;
            case R.id.tvGetjl://任务
                long currentTime = System.currentTimeMillis();
                // Ignores taps within 500 ms of the last accepted one, which keeps TaskActivity
                // from opening twice.
                if (currentTime - ttime > 500) {
                    ttime = currentTime;
                    skipActivity(TaskActivity.class);
                }
                break;
            case R.id.rlNotice1:
                skipActivity(StarNoticeActivity.class);
                break;
            case R.id.iv_getrain:
                long curTime = System.currentTimeMillis();
                // ctime is updated only when a claim request is actually sent, so showing the auth
                // dialog does not start the 1000 ms window. With no auth response yet the click
                // does nothing; with a response but null data it goes straight to the claim.
                if ((curTime - ctime) > 1000) {
                    if (verifiedReal == null) return;
                    VerifiedReal.DataBean data = verifiedReal
                            .getData();
                    if (data != null && !SUCCESS.equals(data.getStatus())) {
                        DialogUtil.normalDialog(getContext(), "只有实名认证的居民才能进行领取", "去认证", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Marks this token request as user-initiated so that
                                // onGetTokenSuccess starts verification.
                                isCheck = true;
                                realAuthPresenter.getRealAuthToken();
                            }
                        });
                        return;
                    }
                    if (xPopup != null) xPopup.show();
                    getWakPresenter.getWak();
                    ctime = curTime;
                }
                break;
            case R.id.llPublic:
                // Requires the bulletin config to be loaded, but passes the notice article to
                // ArticleActivity.
                if (dataPublic != null) {
                    Intent intentPublic = new Intent(getContext(), ArticleActivity.class);
                    intentPublic.putExtra("data", article);
                    skipActivity(intentPublic);
                }
                break;
            case R.id.ll_item1:
                skipActivity(WalletREActiviy.class);
                break;
        }
    }

    @Override
    public void onFindUserSuccess(UserBean.DataBean dataBean) {
        // Keeps the latest user data for this fragment.
        this.dataBean = dataBean;
    }

    @Override
    public void onFindUserFailed(String s) {
        toast(s);
    }

    String key;

    @Override
    public void onFindBulletinSuccess(ConfigBean bulletinBean, String key) {
        // Stores both the response and its key; mH's STAR_PRICE_MSG_ID branch reads them to decide
        // where the value goes.
        this.bulletinBean = bulletinBean;
        this.key = key;
        Message message = new Message();
        message.what = STAR_PRICE_MSG_ID;
        mH.sendMessage(message);
    }

    @Override
    public void onFindBulletinFailed(String s) {
        makeText(s);
    }

    StarRankBean.DataBean starRankBean;

    @Override
    public void onFindRankSuccess(StarRankBean.DataBean starRankBean) {
        this.starRankBean = starRankBean;
        Message message = new Message();
        message.what = BULLTIN_MSG_ID;
        mH.sendMessage(message);
    }

    @Override
    public void onFindRankFailed(String s) {
        toast(s);
    }

    @Override
    public void onFindFailed(String s, int i, boolean b) {

    }

    @Override
    public void onAuthSuccess() {

    }

    @Override
    public void onAuthFailed(String s) {

    }

    @Override
    public void onFindBalanceWalleSuccess(BalanceWalle balanceWalle, boolean b) {
        // Stored for the BALANCE_MSG_ID branch of mH, which formats it for display.
        this.welleBean = balanceWalle;
        Message message = new Message();
        message.what = BALANCE_MSG_ID;
        mH.sendMessage(message);
    }

    @Override
    public void onFindBalanceWalleFailed(String s) {

    }

    BalanceWalle welleBean;

    @Override
    public void onGetTokenFailed(String s) {

    }

    private long lastTime = 0;
    /**
     * Bound to the main looper, so every presenter and socket result touches views on the UI
     * thread here.
     */
    Handler mH = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case BULLTIN_MSG_ID:
                    // An empty new rank list keeps the old rows, but the strength text is
                    // refreshed either way.
                    if (starRankBean == null) return;
                    if (!TextHelp.isNull(starRankBean.getStarRankingsList())) {
                        dataBeans.clear();
                        dataBeans.addAll(starRankBean.getStarRankingsList());
                        rankAdapter.notifyDataSetChanged();
                    }
                    tvStrength.setText("体力" + starRankBean.getStrength());
                    break;
                case BALANCE_MSG_ID:
                    // The balance rounded to 5 places through TextHelp.getBDNum becomes the base
                    // that item clicks add to.
                    nowBalance = String.valueOf(TextHelp.getBDNum(welleBean.getTotalBalance(), 5));
                    tvBalance.setText("海贝" + TextHelp.getBDNum(welleBean.getTotalBalance(), 5));
                    break;
                case WS_MSG_ID:
                    try {
                        String message = (String) msg.obj;
                        // Progress max is the total work time and progress is the elapsed part:
                        // total 3600 with lastOutStar 900 gives 2700.
                        WSBean wsBean = new Gson().fromJson(message, WSBean.class);
                        tvTotalBalance.setText(wsBean.getTotalBalance() + "");
                        int totalWkTime = wsBean.getTotalWkTime();
                        int residue = wsBean.getLastOutStar();
                        pBar.setMax(totalWkTime);
                        pBar.setProgress(totalWkTime - residue);
                        String textTime = "";
                        // Builds the countdown as remaining hours, minutes and seconds. For
                        // example, 3725 gives 1 hour 2 min (3725/3600 = 1, 125/60 = 2); 3600 gives
                        // 0 hours 60 min; 45 gives 0 hours 0 min 45 s.
                        if (wsBean.getLastOutStar() > 60) {
                            if (wsBean.getLastOutStar() > 3600) {
                                textTime += "剩余" + (wsBean.getLastOutStar() / 3600) + "小时";
                                textTime += ((wsBean.getLastOutStar() % 3600) / 60) + "分";
                            } else {
                                textTime += "剩余" + 0 + "小时";
                                textTime += +(wsBean.getLastOutStar() / 60) + "分";
                            }
                        } else {
                            textTime += "剩余" + 0 + "小时";
                            textTime += 0 + "分";
                            textTime += wsBean.getLastOutStar() + "秒";
                        }
                        // At zero remaining, the click image shows and the bar and countdown hide;
                        // otherwise the reverse.
                        ivClick.setVisibility(wsBean.getLastOutStar() == 0 ? View.VISIBLE : View.GONE);
                        pBar.setVisibility(wsBean.getLastOutStar() == 0 ? View.GONE : View.VISIBLE);
                        tvLastOutStar.setVisibility(wsBean.getLastOutStar() == 0 ? View.GONE : View.VISIBLE);
                        tvLastOutStar.setText(textTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case STAR_PRICE_MSG_ID:
                    ConfigBean.DataBean data = bulletinBean.getData();
                    if (data == null) return;
                    // The bulletin keeps the whole data object for llPublic. The other keys save
                    // the value, with nulls passed through NullUtil.getString, to SPUtils under
                    // the same key.
                    String value = NullUtil.getString(data.getConfigValue());
                    switch (key){
                        case BULLETIN:
                            dataPublic = data;
                            break;
                        case STRENGTH_WORK_AUTH:
                            SPUtils.put(getContext(), STRENGTH_WORK_AUTH, value);
                            break;
                        case STRENGTH_WORK_SIGN:
                            SPUtils.put(getContext(), STRENGTH_WORK_SIGN, value);
                            break;
                        case INVITE_REWARD_STAR:
                            SPUtils.put(getContext(), INVITE_REWARD_STAR, value);
                            break;
                    }
                    break;
                case BANNER_MSG_ID:
                    // Rebuilds the banner and its dots from scratch. articles is copied into ars
                    // so a later refresh of articles does not change the list held by this
                    // adapter, and the offscreen limit equals the page count so every page is kept
                    // alive.
                    dotContainer.removeAllViews();
                    if (article != null)
                        tvPublic.setText(article.getTitle());
                    List<ArticleBean.DataBean.ContentBean> ars = new ArrayList<>();
                    ars.addAll(articles);
                    viewPager.setOffscreenPageLimit((ars.size()));
                    ImagePagerAdapter adapter = new ImagePagerAdapter(getContext(), ars, viewPager);
                    viewPager.setAdapter(adapter);
                    List<ImageView> mBannerDots = new ArrayList<>();
                    for (int i = 0; i < ars.size(); i++) {
                        ImageView dot = new ImageView(getContext());
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(getContext(), 7), DensityUtils.dp2px(getContext(), 7));
                        // Dots are 7 dp squares; the first is dark and has no margin, the others
                        // are white with a 10 px left margin.
                        if (i != 0) {
                            params.setMargins(10, 0, 0, 0);
                            dot.setImageResource(R.drawable.h_shape_white_dot);
                        } else {
                            dot.setImageResource(R.drawable.h_shape_dark_dot);
                        }
                        dot.setLayoutParams(params);
                        dotContainer.addView(dot);
                        mBannerDots.add(dot);
                    }
                    // A single banner page hides the dot row.
                    if (ars.size() == 1) {
                        dotContainer.setVisibility(View.GONE);
                    }
                    // Clears old listeners so that rebuilds do not stack page-change callbacks
                    // from earlier adapters.
                    viewPager.clearOnPageChangeListeners();
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Only the dot at the selected position is dark; all the others turn
                            // white.
                            for (int i = 0; i < mBannerDots.size(); i++) {
                                mBannerDots.get(i).setImageResource(i == position ? R.drawable.h_shape_dark_dot : R.drawable.h_shape_white_dot);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                    adapter.setOnClickItemListener(new ImagePagerAdapter.onClickItemListener() {
                        @Override
                        public void onLikeItemClick(int position) {
                            Intent intent = new Intent(getContext(), ArticleActivity.class);
                            // Opens the clicked article from the ars snapshot the adapter was
                            // built with.
                            intent.putExtra("data", ars.get(position));
                            skipActivity(intent);
                        }
                    });
                    break;
            }
        }
    };

    @Override
    public boolean requestTranslucentStatus() {
        return true;
    }

    class MyBroadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-arms the alarm every time it fires, which makes a repeating chain every
            // config_second seconds for as long as the receiver stays registered.
            alarm(config_second);
        }
    }

}
