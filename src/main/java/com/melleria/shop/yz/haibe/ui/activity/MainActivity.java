/*
 * Runs the main screen: four bottom tabs switch among home, exchange and user fragments that share
 * one container, and an EventBus handler reacts to MainEvent ids. initData starts the push
 * service, creates the bind and message presenters, and on API 26+ creates the "subscribe" channel
 * that sendNotification later posts to. mFragment holds the fragment now shown; initWidget sets it
 * first and changeFragment updates it on each switch. A push client id arriving as event 3 is
 * saved under "cid" and passed to the bind presenter. onFindSuccess sets the red dot by comparing
 * the server message total with a cached count.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.security.rp.RPSDK;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.MsgBean;
import com.melleria.shop.yz.haibe.bean.NBean;
import com.melleria.shop.yz.haibe.even.MainEvent;
import com.melleria.shop.yz.haibe.presenter.BindPushPresenter;
import com.melleria.shop.yz.haibe.presenter.SrarMessagePresenter;
import com.melleria.shop.yz.haibe.presenter.impl.BindPushPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.SrarMessagePresenterImpl;
import com.melleria.shop.yz.haibe.service.DigIntentService;
import com.melleria.shop.yz.haibe.service.DigPushService;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.haibe.ui.fragment.HomeFragment;
import com.melleria.shop.yz.haibe.ui.fragment.SwapFragment;
import com.melleria.shop.yz.haibe.ui.fragment.UserFragment;
import com.melleria.shop.yz.util.LogUtil;
import com.melleria.shop.yz.util.SPUtils;
import com.melleria.shop.yz.util.TextHelp;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class MainActivity extends BaseActivity<MainEvent> implements BindPushPresenter.View, SrarMessagePresenter.View {

    /**
     * Red-dot view: event 1 shows it, event 2 hides it, and onFindSuccess sets it from message
     * counts.
     */
    @BindView(R.id.hdot)
    View dot;

    /**
     * The list order follows the id list, so HOME, EXCHANGE, MALL and USER index the matching
     * entries here and in mainText.
     */
    @BindViews({R.id.iv_home, R.id.iv_exchange, R.id.iv_mall, R.id.iv_user})
    List<ImageView> mainImage;

    @BindViews({R.id.tv_home, R.id.tv_exchange, R.id.tv_mall, R.id.tv_user})
    List<TextView> mainText;

    HomeFragment homeFragment;
    SwapFragment swapFragment;
    UserFragment userFragment;

    private static final int HOME = 0;
    private static final int EXCHANGE = 1;
    private static final int MALL = 2;
    private static final int USER = 3;

    private final int WHAT_PERMISSION = 256;

    /**
     * Fragment now in fl_container; changeFragment hides it when another tab is chosen.
     */
    private Fragment mFragment;
    /**
     * Stays true until the first changeFragment call; while true, that call can also replace the
     * container content with the target.
     */
    private boolean isFirstFragment = true;

    /**
     * Client id delivered with event 3, also stored under key "cid".
     */
    String uID;

    BindPushPresenter bindPushPresenter;

    SrarMessagePresenter srarMessagePresenter;

    @Override
    protected int setLayout() {
        return R.layout.activity_main_haibe;
    }

    @Override
    protected int initTitle() {
        return 0;
    }

    @Override
    protected boolean initWhiteBarColor() {
        return false;
    }

    @Override
    protected void initData() {
        // Push setup runs in this order: initialize with the service class, register the intent
        // service, then turn push on.
        PushManager.getInstance().initialize(getContext(), DigPushService.class);
        PushManager.getInstance().registerPushIntentService(getContext(), DigIntentService.class);
        PushManager.getInstance().turnOnPush(getContext());
        getActivity().getWindow().getDecorView().setSystemUiVisibility(0);

        bindPushPresenter = new BindPushPresenterImpl(this);
        srarMessagePresenter = new SrarMessagePresenterImpl(this);

        // On API 26+ a notification needs an existing channel, and "subscribe" is the id the O
        // branch of sendNotification posts to.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("subscribe", "消息通知", NotificationManager.IMPORTANCE_HIGH);
        }

        RPSDK.initialize(getContext());
    }

    /**
     * Only called from behind the SDK check in initData, because NotificationChannel exists only
     * from API 26.
     */
    @TargetApi(26)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    @Override
    protected void initWidget() {
        // All three fragments are created once, so later tab switches reuse the same instances and
        // keep their state.
        homeFragment = new HomeFragment();
        mFragment = homeFragment;
        swapFragment = new SwapFragment();
        userFragment = new UserFragment();

        notify(HOME);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fl_container, mFragment);
        ft.commit();

    }

    @Override
    protected void initListener() {

    }

    /**
     * EventBus delivers this on the main thread, so views can be changed directly; ids 3 and 4
     * cast the data to String, and ids outside 1–6 are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent event) {
        switch (event.getEventId()) {
            case 1:
                dot.setVisibility(View.VISIBLE);
                break;
            case 2:
                dot.setVisibility(View.GONE);
                break;
            case 3:
                uID = (String) event.getData();
                // Saved before binding whatever the bind outcome; onBindSuccess and onBindFailed
                // only log.
                SPUtils.put(getContext(), "cid", uID);
                bindPushPresenter.bind(uID);
                break;
            case 4:
                sendNotification((String) event.getData());
                break;
            case 5:
                logout();
                break;
            case 6:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * pushBuffer is JSON parsed into NBean by Gson; a null or empty buffer (per TextHelp.isNull)
     * leaves nBean null and returns with no notification.
     */
    private void sendNotification(String pushBuffer) {
        String title = "";
        NBean nBean = null;
        String content = "";
        if (!TextHelp.isNull(pushBuffer)) {
            nBean = new Gson().fromJson(pushBuffer, NBean.class);
            title = TextHelp.getString(nBean.getTitle());
        }
        if (nBean == null) return;

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pi = null;
        // Type 68 or 69 opens MainActivity with the topic as text; 70 opens MyInviteUser with
        // empty text, so only the title shows; any other type opens MyTransactionActivity with
        // "orderNo" set to the bean id.
        switch (nBean.getPushMsgType()) {
            case 68:
            case 69:
                content = nBean.getMsgTopic();
                intent.setClass(this, MainActivity.class);
                // The same request code is used in every branch; FLAG_CANCEL_CURRENT cancels a
                // matching earlier PendingIntent, so a tap delivers the newest extras.
                pi = PendingIntent.getActivity(this, R.string.app_name, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                break;
            case 70:
                intent.setClass(this, MyInviteUser.class);
                pi = PendingIntent.getActivity(this, R.string.app_name, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                break;
            default:
                content = nBean.getMsgTopic();
                intent.putExtra("orderNo", nBean.getId());
                intent.setClass(this, MyTransactionActivity.class);
                pi = PendingIntent.getActivity(this, R.string.app_name, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                break;
        }

        Log.d(TAG, "sendNotification: title:" + title + "          content:" + content);

        NotificationManager notificationManager = (NotificationManager)
                getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        android.app.Notification notification = null;
        // API 26+ needs the channel id on the builder; older versions use NotificationCompat,
        // which sets a ticker instead.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            Notification.Builder builder = new Notification.Builder(getContext(), "subscribe")
                    .setContentTitle(title)
                    .setContentText(content)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(getContext().getResources(),
                            R.mipmap.ic_launcher))
                    .setAutoCancel(true);

            if (pi != null) {
                builder.setContentIntent(pi);
            }
            notification = builder.build();
        } else {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getContext())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(title)
                    .setContentText(content)
                    .setTicker(title);

            if (pi != null) {
                mBuilder.setContentIntent(pi);
            }
            notification = mBuilder.build();
        }
        if (notification != null) {
            // The fixed id 1 makes each new push replace the previous notification instead of
            // stacking.
            notificationManager.notify(1, notification);
        }
    }

    /**
     * Each handled tab first highlights its index, then switches from the current fragment to that
     * tab's fragment.
     */
    @OnClick({R.id.ll_home, R.id.ll_exchange, R.id.ll_mall, R.id.ll_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                notify(HOME);
                changeFragment(mFragment, homeFragment);
                break;
            case R.id.ll_exchange:
                notify(EXCHANGE);
                changeFragment(mFragment, swapFragment);
                break;
            case R.id.ll_mall:
                break;
            case R.id.ll_user:
                notify(USER);
                changeFragment(mFragment, userFragment);
                break;
        }
    }

    /**
     * Greys out all four tabs, then selects one; position must be 0–3 or get() throws
     * IndexOutOfBoundsException.
     */
    private void notify(int position) {
        for (ImageView i : mainImage) {
            i.setSelected(false);
        }
        for (TextView i : mainText) {
            i.setTextColor(getResources().getColor(R.color.main_f));
        }
        mainImage.get(position).setSelected(true);
        mainText.get(position).setTextColor(getResources().getColor(R.color.main_t));
    }

    /**
     * Hides and shows fragments rather than replacing them, so each fragment stays alive. Example:
     * home to user the first time hides home and adds user with a fade; later, user to home hides
     * user and shows home. commitAllowingStateLoss lets the commit go through after state is
     * saved, without throwing.
     */
    private void changeFragment(Fragment from, Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mFragment != to) {
            //隐藏当前Fragment，显示下一个
            if (!to.isAdded()) {
                //判断是否已经添加，没有添加则添加
                //执行动画
                transaction.setCustomAnimations(android.R.anim.fade_in,
                        android.R.anim.fade_out);
                transaction.hide(from).add(R.id.fl_container, to).commitAllowingStateLoss();
            } else {
                //否者直接显示
                transaction.hide(from).show(to).commitAllowingStateLoss();
            }
            mFragment = to;//重置当前Fragment
            isFirstFragment = false;
        }
        // Reached with the flag still set only when the first call targets the current fragment,
        // e.g. tapping home first; that replaces home into the container again.
        if (isFirstFragment) {
            isFirstFragment = false;
            transaction.replace(R.id.fl_container, to).commitAllowingStateLoss();
        }
    }

    /**
     * Bind outcomes are only logged under tag "fq".
     */
    @Override
    public void onBindSuccess() {
        LogUtil.e("fq", "bindSuccess");
    }

    @Override
    public void onBindFailed() {
        LogUtil.e("fq", "bindFailed");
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

    /**
     * The difference between the server total and the cached "MSG_NUM" count (default 0) decides
     * the dot. Example: total 12, cached 10 gives 2, so the dot shows; total 10 gives 0, so the
     * dot is hidden.
     */
    @Override
    public void onFindSuccess(MsgBean.DataBean bean, boolean fromPush) {
        int total = bean.getTotalElements();
        int cacheMsgNum = (int) SPUtils.get(getContext(), "MSG_NUM", 0);
        int cha = total - cacheMsgNum;
        if (cha > 99) {
            dot.setVisibility(View.VISIBLE);
        } else {
            dot.setVisibility(View.VISIBLE);
        }
        if (cha <= 0) {
            dot.setVisibility(View.GONE);
        }
    }

    /**
     * Failure leaves the dot as it was.
     */
    @Override
    public void onFindFailed(String msg, int code, boolean fromPush) {

    }
}
