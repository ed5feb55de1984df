/*
 * Base activity for screens that publish a layout, a title and three init hooks. onCreate sets the
 * content view and, when asked, paints the status bar white. It then binds views, registers with
 * EventBus, and wires the title bar if initTitle is non-zero. Only after that does it run
 * initData, initWidget and initListener, in that order, and record the activity in
 * ActivityManagerUtils. onDestroy undoes both registrations. The class also tracks resumed state,
 * offers toast helpers and implements BaseView for presenters.
 */
package com.melleria.shop.yz.haibe.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melleria.shop.yz.MyApplication;
import com.melleria.shop.yz.util.SPUtils;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseView;
import com.melleria.shop.yz.util.ActivityManagerUtils;
import com.melleria.shop.yz.util.CustomToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T> extends AppCompatActivity implements BaseView {
    /**
     * Built from the runtime class, so each subclass logs under its own full class name.
     */
    public final String TAG = getClass().getName();

    TextView tvTitle;
    /**
     * Static, so every BaseActivity shares one Toast; a new message replaces the one on screen
     * instead of queuing behind it.
     */
    private static Toast mToast;
    /**
     * True only between onResume and onPause.
     */
    private boolean isThisActivity = false;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind and findViewById, which need the inflated layout.
        setContentView(setLayout());
        // Window.setStatusBarColor exists only from Lollipop, so older devices keep their default
        // bar.
        if (initWhiteBarColor() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(android.R.color.white));
        }
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        //动态关联titlebar
        if (initTitle() != 0) {
            // Looked up only when initTitle is non-zero, so such layouts must contain tv_title and
            // fl_back; otherwise tvTitle stays null and getTitleTextView returns null.
            tvTitle = (TextView) findViewById(R.id.tv_title);
            // initTitle must return a string resource id here, because it goes through getString.
            tvTitle.setText(getResources().getString(initTitle()));
            ((FrameLayout) findViewById(R.id.fl_back)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishActivity(true);
                }
            });
        }
        // Runs after binding and title setup, so the hooks can use bound views; data comes first,
        // then widgets, then listeners.
        initData();
        initWidget();
        initListener();
        ActivityManagerUtils.getInstance().addActivity(this);
    }

    /**
     * @param b 为true时关闭当前页面
     */
    public void finishActivity(boolean b) {
        // Passing false does nothing.
        if (b) {
            finish();
        }
    }

    /**
     * 当前的Activity是否可见
     */
    public boolean isThisActivity() {
        return isThisActivity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isThisActivity = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isThisActivity = false;
    }

    protected abstract boolean initWhiteBarColor();

    protected abstract void initListener();

    protected abstract void initWidget();

    protected abstract void initData();

    protected abstract int setLayout();

    protected abstract int initTitle();

    /**
     * 跳转到指定的Activity,这个跳转的界面不带参数
     */
    public void skipActivity(Class c) {
        startActivity(new Intent(this, c));
    }

    public void skipActivity(Intent intent) {
        startActivity(intent);
    }

    public TextView getTitleTextView() {
        return tvTitle;
    }

    /**
     * Posts to the main-looper handler, so it can be called from background threads; what = 1 is
     * the only code that handler shows.
     */
    public void toast(String s) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = s;
        mt.sendMessage(msg);
    }

    public Handler mt = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Toast.makeText(getContext(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
            }
        }

    };

    /**
     * The local handler's handleMessage is called directly, not posted, so the toast runs on the
     * calling thread. Null or empty text shows nothing, and d is not read.
     */
    public void makeText(final String s, int... d) {
        try {

            Handler mt = new Handler(Looper.getMainLooper()) {
                public void handleMessage(Message msg) {
                    if (null != s && !"".equals(s)) {
                        CustomToast.makeText(s);
                        "登录失效".equals(s);
                    }
                }

            };
            Message n = new Message();
            mt.handleMessage(n);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Signs out of the login haibe shares with the shop (token, account, user id) and leaves the page. */
    public void logout() {
        SPUtils.put(this, MyApplication.ACCESS_TOKEN, "");
        SPUtils.put(this, "user_account", "");
        // The user id is reset to -1, while the token and account are reset to empty strings.
        SPUtils.put(this, MyApplication.USER_ID, -1);
        finish();
    }

    public void makeText(@StringRes int id, int... d) {
        // Without a duration, 0 is used, which is Toast.LENGTH_SHORT; makeText(id,
        // Toast.LENGTH_LONG) passes 1.
        int duration = d.length > 0 ? d[0] : 0;
        if (mToast == null) {
            // Created once with the application context, so the shared toast does not keep this
            // activity alive; it is centred only when first created.
            mToast = Toast.makeText(MyApplication.getInstance(), id, duration);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            mToast.setText(id);
            mToast.setDuration(duration);
        }
        "登录失效".equals(getResources().getString(id));
        mToast.show();
    }


    /**
     * 接收到分发到事件
     */
    public abstract void onEventMainThread(T event);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes the entry added at the end of onCreate.
        ActivityManagerUtils.getInstance().finishActivity(this);
    }


    @Override
    public void finishSrl(boolean isLoadmore, SmartRefreshLayout refreshLayout) {
        // A null layout is ignored, so callers without pull-to-refresh can call this safely.
        if (refreshLayout == null) {
            return;
        }
        // The flag picks which indicator to stop: true stops load-more, false stops refresh.
        if (isLoadmore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isActive() {
        // Always true for activities, unlike BaseFragment, which reports whether it is on view.
        return true;
    }

}
