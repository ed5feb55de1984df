/*
 * Base fragment that inflates bindLayout and runs three init hooks. onCreate caches the host
 * activity as mContext and registers with EventBus; onDestroy unregisters. onActivityCreated can
 * make the host's status bar translucent, binds views to the fragment's root, then calls initData,
 * initWidget and initListener in that order. onResume, onPause and onHiddenChanged keep isOnView,
 * which isActive reports, true only while the fragment is both resumed and not hidden. Toast
 * helpers share one static Toast.
 */
package com.melleria.shop.yz.haibe.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melleria.shop.yz.MyApplication;
import com.melleria.shop.yz.base.BaseView;
import com.melleria.shop.yz.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 基类Fragment
* */
public abstract class BaseFragment<T> extends Fragment implements BaseView {
    public final String TAG = getClass().getName();
    /**
     * Null until onCreate runs; skipActivity and the toast handler use it.
     */
    protected Context mContext;
    /**
     * Holds the binding made in onActivityCreated.
     */
    protected Unbinder unbinder;
    /**
     * Static and separate from BaseActivity's toast; shared by every BaseFragment.
     */
    private static Toast mToast;


    public int statusBarHeight1 = 0;

    /**
     * True while not hidden.
     */
    private boolean isThisFragment = false;
    /**
     * True between onResume and onPause.
     */
    private boolean isThisActivity = false;
    /**
     * Set only when both flags above are true; this is what isActive returns.
     */
    private boolean isOnView = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is already attached in onCreate, so this is non-null here.
        mContext = getActivity();
        EventBus.getDefault().register(this);

    }

    public abstract int bindLayout();
    protected abstract void initListener();
    public abstract void initWidget();
    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the container is ignored and the root's layout_ attributes
        // from XML are not applied.
        return LayoutInflater.from(getActivity()).inflate(bindLayout(), null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        //4.4以上修改状态栏
        if (requestTranslucentStatus() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sets the flag on the host activity's window, so it affects the whole activity and
            // stays after this fragment leaves; the flag needs KitKat or newer.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Views are looked up in the view returned by onCreateView, not in the host activity's
        // hierarchy.
        unbinder = ButterKnife.bind(this, getView());

        // Runs after binding so the hooks can use bound views; data first, then widgets, then
        // listeners.
        initData();
        initWidget();
        initListener();

        Runtime.getRuntime().availableProcessors();
    }

    /**
     * 接收到分发到事件
     */
    public abstract void onEventMainThread(T event);


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * 是否需要设置透明状态栏
     */
    public abstract boolean requestTranslucentStatus();

    /**
     * 跳转到指定的Activity,这个跳转的界面不带参数
     */
    public void skipActivity(Class c) {
        // Uses mContext, so this must not be called before onCreate.
        startActivity(new Intent(mContext, c));
    }

    public void skipActivity(Intent intent) {
        startActivity(intent);
    }

    public void makeText(String content, int... d) {
        try {

            // Null or empty text returns before any toast is made.
            if (null == content || "".equals(content)) {
                return;
            }
            int duration = d.length > 0 ? d[0] : 0;
            if (mToast == null) {
                // No gravity is set here; the shared toast is centred only if the int overload
                // creates it first.
                mToast = Toast.makeText(MyApplication.getInstance(), content, duration);
            } else {
                mToast.setText(content);
                mToast.setDuration(duration);
            }
            mToast.show();
            "登录失效".equals(content);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Bound to the main looper so toast works from any thread; it shows the text with mContext.
     */
    Handler mt = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Toast.makeText(mContext, msg.obj.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    };

    public void toast(String s) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = s;
        mt.sendMessage(msg);
    }

    /**
     * isThisFragment is read from isHidden here, so a fragment that was shown and never hidden is
     * on view too; onHiddenChanged keeps it current.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.isThisActivity = true;
        isThisFragment = !isHidden();

        // Resume already implies isThisActivity, so isOnView just follows visibility here.
        if (isThisFragment) {
            isOnView = true;
        } else {
            isOnView = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isThisActivity = false;
        // Pausing clears isOnView whether or not the fragment is hidden.
        isOnView = false;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isThisFragment = !hidden;

        // A show while paused still leaves isOnView false; for example, hidden(false) after
        // onPause gives false until onResume sets it.
        if (isThisActivity && isThisFragment) {
            isOnView = true;
        } else {
            isOnView = false;
        }
    }

    @Override
    public boolean isActive() {
        return isOnView;
    }

    public void makeText(@StringRes int id, int... d) {
        // Defaults to 0, Toast.LENGTH_SHORT, when no duration is passed.
        int duration = d.length > 0 ? d[0] : 0;
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getInstance(), id, duration);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            mToast.setText(id);
            mToast.setDuration(duration);
        }
        "登录失效".equals(getResources().getString(id));
        mToast.show();
    }

    @Override
    public void finishSrl(boolean isLoadmore, SmartRefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            return;
        }
        if (isLoadmore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    public void logout() {
        // getContext is null once detached; unlike the activity version, this leaves the screen
        // open.
        SPUtils.put(getContext(), "USER_ACC_TOKEN", "");
        SPUtils.put(getContext(), "user_account", "");
        SPUtils.put(getContext(), "userId", -1);
    }


}
