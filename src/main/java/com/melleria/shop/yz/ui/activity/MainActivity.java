/*
 * Hosts the five bottom tabs: each tab's fragment is built once in initWidget and then hidden or
 * shown inside fl_container by changeFragment, while changeView keeps one icon and label pair
 * highlighted. Tab clicks arrive through onClick, and MainEvent ids 13002 and 13003 jump to the
 * cart and home tabs the same way, including a sticky event that is still pending when the
 * activity registers. initData starts the push SDK and asks for storage, location and camera
 * permissions. It also listens for BIND_RECEIVER broadcasts, whose client id BindReceiver stores
 * and hands to the bind presenter on a worker thread, guarded by isBinding and isBindSuccess.
 * Location fixes are saved as JSON through SPUtils and announced with a CardHomeEvent, and
 * onDestroy releases the receiver, the location helper and the EventBus subscription.
 */
package com.melleria.shop.yz.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseActivity;
import com.melleria.shop.yz.base.BaseView;
import com.melleria.shop.yz.entity.MerchantBean;
import com.melleria.shop.yz.mservice.YZIntentService;
import com.melleria.shop.yz.mservice.YZPushService;
import com.melleria.shop.yz.other.CardHomeEvent;
import com.melleria.shop.yz.other.MainEvent;
import com.melleria.shop.yz.presenter.BindPushPresenter;
import com.melleria.shop.yz.presenter.impl.BindPushPresenterImpl;
import com.melleria.shop.yz.ui.fragment.CardFragment;
import com.melleria.shop.yz.ui.fragment.CartFragment;
import com.melleria.shop.yz.ui.fragment.HomeFragment;
import com.melleria.shop.yz.ui.fragment.MyFragment;
import com.melleria.shop.yz.ui.fragment.TopicFragment;
import com.melleria.shop.yz.util.ActivityManagerUtils;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.LocationHelper;
import com.melleria.shop.yz.util.LogUtil;
import com.melleria.shop.yz.util.SPUtils;
import com.melleria.shop.yz.util.TextHelp;
import com.melleria.shop.yz.util.permission.PermissionListener;
import com.melleria.shop.yz.util.permission.PermissionManage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements BindPushPresenter.View, AMapLocationListener, BaseView {

    /**
     * Icons iv1..iv5 and labels tv1..tv5 belong to tabs 0..4 in order; changeView selects one icon
     * and recolours its label.
     */
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;


    /**
     * Each tab fragment is built once in initWidget and then reused, so switching tabs hides and
     * shows the same instances instead of recreating them.
     */
    private CardFragment cardFragment;
    private HomeFragment homeFragment;
    private TopicFragment topicFragment;
    private CartFragment cartFragment;
    private MyFragment myFragment;
    private Fragment mFragment; // 当前的fragment
    private boolean isFirstFragment = true; //首次fragment

    /**
     * Action used both to register BindReceiver and by the 30-second fallback in initData to
     * re-send a stored client id.
     */
    public static final String BIND_RECEIVER = "bind.service";


    /**
     * Icon and label of the tab that is currently highlighted; they are null until the first
     * changeView, which is why changeView checks them before clearing.
     */
    ImageView iv;
    TextView tv;


    BindPushPresenter bindPushPresenter;
    /**
     * isBinding is true while a bind request is in flight, and isBindSuccess becomes true once one
     * succeeds; together they let BindReceiver start one bind at a time and none after a success.
     */
    private boolean isBinding = false;
    private boolean isBindSuccess = false;

    BindReceiver bindReceiver;

    private LocationHelper mapHelper;


    /**
     * Runs on the posting thread, and because it is sticky it also receives the last sticky
     * MainEvent as soon as onStart registers. Id 13002 moves to the cart tab (index 3) and 13003
     * to the home tab (index 1); other ids are ignored. initWidget must have set the fragment
     * fields first, because changeFragment dereferences the target.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEventMainThread(MainEvent mainEvent) {
        switch (mainEvent.getEventId()) {

            case 13002:


                changeFragment(mFragment, cartFragment);
                changeView(3);
                break;

            case 13003:

                changeFragment(mFragment, homeFragment);
                changeView(1);
                break;

        }
    }


    @Subscribe
    @Override
    protected void onStart() {
        super.onStart();
        // Guarded because EventBus throws when the same subscriber is registered twice, and
        // onStart runs every time the activity returns to the foreground; the matching unregister
        // is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_main;
    }

    /**
     * Startup work in a fixed order: push SDK, permission request, bind receiver, notification
     * channel, presenter, closing the login and welcome screens, location, and then the delayed
     * client-id fallback.
     */
    @Override
    protected void initData() {

        // push
        PushManager.getInstance().initialize(getContext(), YZPushService.class);
        PushManager.getInstance().registerPushIntentService(getContext(), YZIntentService.class);

        // 权限
        if (!PermissionManage.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)) {
            // All five permissions are requested together when hasPermission returns false for the
            // set; the result comes back through onRequestPermissionsResult to listener, tagged
            // with WHAT_PERMISSION.
            PermissionManage.with(this).requestCode(WHAT_PERMISSION).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA).send();
        }


        // bind push 服务

        bindReceiver = new BindReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BIND_RECEIVER);
        // Only senders signed as this app may hand it a client id.
        registerReceiver(bindReceiver, intentFilter, getPackageName() + ".permission.BIND_PUSH", null);

        // 8.0  创建系统通知服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // NotificationChannel only exists from API 26, hence the version check; creating the
            // same channel again on later launches keeps the one the system already has.
            createNotificationChannel("subscribe", "消息订阅",
                    NotificationManager.IMPORTANCE_DEFAULT);
        }


        // onReceive uses this presenter from a worker thread, so it has to be set before any bind
        // can start.
        bindPushPresenter = new BindPushPresenterImpl(this);

        // 关闭登录页和欢迎页
        ActivityManagerUtils.getInstance().finishActivityclass(AccountActivity.class);
        ActivityManagerUtils.getInstance().finishActivityclass(WelcomeActivity.class);


        // 高德地图定位
        mapHelper = new LocationHelper(this, this, this);
        // Location starts here only when both location permissions are already held; otherwise
        // listener.onSucceed starts it once the user grants them.
        if (PermissionManage.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // 启动定位
            Log.d(TAG, "initData: 启动定位");
            mapHelper.init();
        } else {
            Log.d(TAG, "initData: 无定位权限");
        }


        // 30秒绑定服务
        // 如果接受不到cid直接注册老的cid，

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fallback after 30 000 ms: if no broadcast has set cid yet, the client id saved
                // on an earlier run is broadcast to BindReceiver so that binding still happens.
                // Example: the push SDK delivers nothing within 30 s and a saved id exists, so
                // this sends it, and onReceive stores it as cid and may start a bind; with no
                // saved id it only logs.
                if (TextHelp.isNull(cid)) {
                    if (!TextHelp.isNull(getCLientId())) {
                        LogUtil.e("BindReceiver--->  获取旧cId" + getCLientId());
                        Intent intent = new Intent();
                        intent.putExtra("clientid", getCLientId());
                        // 设置ACTION
                        intent.setAction(BIND_RECEIVER);
                        sendBroadcast(intent);
                    } else {
                        LogUtil.e("BindReceiver--->  获取旧cId  null");
                    }
                } else {
                    LogUtil.e("wuxu--c");
                }
            }
        }, 30 * 1000);


    }

    /*
     * Android 8.0 创建自己的通知渠道
     * @param channelId
     * @param channelName
     * @param importance
     */
    @TargetApi(26)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        // Builds the channel that push notifications use; the method is marked for API 26, so
        // callers must keep the O version check.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager manager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initWidget() {
        // All five fragments are built up front so changeFragment can hide and show them. Only the
        // card fragment goes into the container, with a plain replace, and it is recorded as
        // mFragment, while tab 0 is highlighted to match.
        homeFragment = new HomeFragment();
        cardFragment = new CardFragment();
        topicFragment = new TopicFragment();
        cartFragment = new CartFragment();
        myFragment = new MyFragment();

        changeView(0);
        mFragment = cardFragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_container, cardFragment);
        transaction.commit();
    }

    /**
     * 切换fragment
     *
     * @param from         从哪个fragment切换
     * @param to           切换到哪一个fragment
     */
    private void changeFragment(Fragment from, Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Switching to a different fragment hides the current one and then either adds the target
        // (first visit, with a fade) or shows it (later visits). commitAllowingStateLoss avoids
        // the exception that a normal commit throws after state has been saved. Example: card is
        // current and home is tapped for the first time, so card is hidden and home is added;
        // tapping card again only hides home and shows card.
        if (mFragment != to) {
            if (!to.isAdded()) {
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                transaction.hide(from).add(R.id.fl_container, to).commitAllowingStateLoss();
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss();
            }
            mFragment = to;
            isFirstFragment = false;
        }

        // Reached only when the target is already current and no switch has happened yet, for
        // example tapping tab 0 right after start; the container is then replaced with that
        // fragment. Each transaction is committed in only one of the two branches, because the
        // first branch clears isFirstFragment.
        if (isFirstFragment) {
            isFirstFragment = false;
            transaction.replace(R.id.fl_container, to).commitAllowingStateLoss();
        }
    }


    /**
     * Maps containers rl1..rl5 to tabs 0..4 (card, home, topic, cart, my). For rl4 the highlight
     * changes before the fragment does, which gives the same end state.
     */
    @OnClick({R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl1:
                changeFragment(mFragment, cardFragment);
                changeView(0);
                break;

            case R.id.rl2:

                changeFragment(mFragment, homeFragment);
                changeView(1);
                break;
            case R.id.rl3:
                changeFragment(mFragment, topicFragment);
                changeView(2);
                break;
            case R.id.rl4:
                changeView(3);
                changeFragment(mFragment, cartFragment);
                break;

            case R.id.rl5:
                changeFragment(mFragment, myFragment);
                changeView(4);
                break;
        }
    }


    /**
     * Clears the highlight on the previously tracked pair, then selects the icon and reddens the
     * label for index i and remembers both. Example: after changeView(0), changeView(2) deselects
     * iv1, turns tv1 back to black and highlights iv3 and tv3. An index outside 0..4 only clears
     * the previous pair and keeps tracking it.
     */
    private void changeView(int i) {

        if (iv != null) {
            iv.setSelected(false);
        }
        if (tv != null) {
            tv.setTextColor(getResources().getColor(R.color.text_color_000000));
        }

        switch (i) {
            case 0:
                iv1.setSelected(true);
                tv1.setTextColor(getResources().getColor(R.color.meun_color_f5222d));
                iv = iv1;
                tv = tv1;
                break;
            case 1:
                iv2.setSelected(true);
                tv2.setTextColor(getResources().getColor(R.color.meun_color_f5222d));
                iv = iv2;
                tv = tv2;
                break;
            case 2:
                iv3.setSelected(true);
                tv3.setTextColor(getResources().getColor(R.color.meun_color_f5222d));
                iv = iv3;
                tv = tv3;
                break;
            case 3:
                iv4.setSelected(true);
                tv4.setTextColor(getResources().getColor(R.color.meun_color_f5222d));
                iv = iv4;
                tv = tv4;
                break;
            case 4:
                iv5.setSelected(true);
                tv5.setTextColor(getResources().getColor(R.color.meun_color_f5222d));
                iv = iv5;
                tv = tv5;
                break;
        }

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
     * Marks the bind as done so BindReceiver stops re-binding, then turns push delivery on.
     */
    @Override
    public void onBindSuccess() {
        isBinding = false;
        isBindSuccess = true;
        PushManager.getInstance().turnOnPush(getContext());
    }

    /**
     * Clears only the in-flight flag, so the next BIND_RECEIVER broadcast can try again.
     */
    @Override
    public void onBindFailed() {
        isBinding = false;
    }

    /**
     * Receives the client id broadcast on BIND_RECEIVER and starts a bind to the server when none
     * is running or has succeeded.
     */
    public class BindReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String clientid = intent.getStringExtra("clientid");
            boolean unBind = intent.getBooleanExtra("unBind", false);
            // A non-empty id is saved for later runs and for the 30-second fallback, while cid is
            // assigned on every broadcast, even one that carries no id.
            if (!TextHelp.isNull(clientid)) {
                setClientId(clientid);
            }
            cid = clientid;
            // An unBind extra clears isBinding, so a new bind can start during this same call.
            if (unBind) {
                isBinding = false;
            }

            LogUtil.e(PushManager.getInstance().getClientid(getContext()) + "BindReceiver--->  clientid:" + clientid + "...."
                    + ((-1 == getUserId_2()) ? false : true) + " " + !isBinding + " " + !isBindSuccess);
            // Binds only when getUserId_2 is not -1, no bind is in flight and none has succeeded.
            // isBinding is set before the thread starts, so another broadcast cannot launch a
            // second request. The id sent is the stored one from getCLientId, which may be an
            // earlier id if this broadcast carried none.
            if (-1 != getUserId_2() && !isBinding && !isBindSuccess) {
                isBinding = true;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String cLientId = getCLientId();
                        LogUtil.e("BindReceiver--->  to bind  clientid:" + cLientId);
                        bindPushPresenter.bindPushServer(cLientId);
                    }
                }).start();
            }


        }
    }


    /**
     * Releases the location helper, the receiver (nulled so that it is unregistered only once) and
     * the EventBus subscription taken in onStart.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapHelper != null) mapHelper.destroy();

        Log.e(TAG, "onDestroy: unregisterReceiver");
        if (bindReceiver != null) {
            Log.e(TAG, "onDestroy: unregisterReceiver");
            unregisterReceiver(bindReceiver);
            bindReceiver = null;
        }


        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        Log.e(TAG, "onSaveInstanceState: ");

    }

    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always just shows the hint.
     */
    private long mPressedTime = 0;

    /**
     * Two presses within 1000 ms exit by finishing the activity and ending the process. Example: a
     * press at 5000 ms shows the hint; a press at 5600 ms (600 ms later) exits, while a press at
     * 6200 ms shows the hint again and restarts the window.
     */
    @Override
    public void onBackPressed() {

        Log.e(TAG, "onBackPressed: exit");
        long mNowTime = System.currentTimeMillis();//获取本次按键时间
        if ((mNowTime - mPressedTime) > 1000) {//比较两次按键时间差
            CustomToast.makeText("再按一次退出程序");
            mPressedTime = mNowTime;
        } else {//退出程序
            this.finish();
            System.exit(0);
        }


    }

    /**
     * Hands the fix to a Handler bound to the calling thread's Looper; new Handler() throws when
     * there is none, and the catch swallows that. On error code 0 it stores latitude, longitude
     * and district as MerchantBean JSON under itudeJson, then posts CardHomeEvent 30001 after the
     * value is stored. Other codes are only logged.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    AMapLocation amapLocation = (AMapLocation) msg.obj;
                    if (amapLocation.getErrorCode() == 0) {
                        double latitude = amapLocation.getLatitude();
                        double longitude = amapLocation.getLongitude();
                        String district = amapLocation.getDistrict();

                        MerchantBean merchantBean = new MerchantBean();
                        merchantBean.setLatitude(latitude);
                        merchantBean.setLongitude(longitude);
                        merchantBean.setTitle(district);

                        SPUtils.put(MainActivity.this, "itudeJson", new Gson().toJson(merchantBean));
                        Log.e(TAG, "handleMessage: " + merchantBean.toString());
                        EventBus.getDefault().post(CardHomeEvent.getInstance(30001));

                    } else {
                        //定位失败
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
            };
            Message message = new Message();
            message.obj = amapLocation;
            handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards results to PermissionManage, which reports to listener through onSucceed or
     * onFailed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManage.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }

    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // Counts the granted location permissions and starts location only when both fine and
            // coarse are in the list. Example: [WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION,
            // ACCESS_COARSE_LOCATION] gives a size of 1 and then 2, so init runs once; granting
            // only fine never starts it. mapHelper is created here if it does not exist yet.
            int size = 0;
            for (String permission : grantPermissions) {
                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission) || Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) {
                    if (++size > 1) {
                        if (mapHelper == null) {
                            mapHelper = new LocationHelper(getContext(), MainActivity.this, MainActivity.this);
                        }
                        mapHelper.init();
                    }
                    continue;
                }
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // Shows the all-permissions message whenever a permission is denied.
            CustomToast.makeText(MainActivity.this.getString(R.string.string_permission_all));
            if (PermissionManage.hasAlwaysDeniedPermission(MainActivity.this, deniedPermissions)) {
                CustomToast.makeText(MainActivity.this.getString(R.string.string_permission_all));
            }
        }
    };


    /**
     * Request code 0x0100 (256) that links the initData permission request to its result.
     */
    private final int WHAT_PERMISSION = 0x0100;

    /**
     * Client id from the latest BIND_RECEIVER broadcast; it stays empty until one arrives, and
     * that is what the 30-second fallback checks.
     */
    private String cid = "";


}
