/*
 * Shows three tasks in a three-column grid and tracks which of them can still be done: the
 * identity check, the daily sign-in and inviting friends. initData creates the presenters and
 * requests the three reward configs. It then reads today's sign-in flag and builds the adapter
 * around shared status, reward and text arrays. Sign-in and token callbacks post messages to
 * mHandler, which updates those arrays and refreshes the adapter. onResume fetches a real-name
 * token only to refresh the identity task. Tapping that task fetches one with isCheck set, which
 * starts RPSDK verification and reports the outcome through realAuthStatusPersenter.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.security.rp.RPSDK;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.ConfigBean;
import com.melleria.shop.yz.haibe.bean.UserBean;
import com.melleria.shop.yz.haibe.bean.VerifiedReal;
import com.melleria.shop.yz.haibe.presenter.ConfigPresenter;
import com.melleria.shop.yz.haibe.presenter.RealAuthPresenter;
import com.melleria.shop.yz.haibe.presenter.RealAuthStatusPersenter;
import com.melleria.shop.yz.haibe.presenter.SignPresenter;
import com.melleria.shop.yz.haibe.presenter.UserPresenter;
import com.melleria.shop.yz.haibe.presenter.impl.ConfigPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.RealAuthPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.RealAuthStatusPersenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.SignPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.UserPresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.haibe.ui.adapter.TaskAdapter;
import com.melleria.shop.yz.haibe.ui.popup.LoadPopup;
import com.melleria.shop.yz.util.NullUtil;
import com.melleria.shop.yz.util.SPUtils;
import com.melleria.shop.yz.util.ScreenUtils;

import java.util.Calendar;

public class TaskActivity extends BaseActivity implements SignPresenter.View, UserPresenter.View, ConfigPresenter.View, RealAuthPresenter.View, RealAuthStatusPersenter.View {

    @BindView(R.id.tb_title)
    Toolbar tbTitle;
    @BindView(R.id.rcv_task)
    RecyclerView rcvTask;
    TaskAdapter taskAdapter;
    /**
     * Base name of the sign-in flag in SPUtils. initData appends the year, the zero-based month,
     * the day and the user id (-1 if none is stored), so the key is only meaningful after
     * initData.
     */
    private String SIGN_KEY = "sign_key";
    SignPresenter signPresenter;
    UserPresenter userPresenter;
    UserBean.DataBean dataBean;
    int statusHeight;
    private boolean b1 = true;
    private boolean b2 = true;
    private boolean b3 = true;
    private String status = "";
    /**
     * A slot that is true means the task is still open. Index 0 is the identity check, 1 is
     * sign-in and 2 is inviting, matching taskStengths and taksContext.
     */
    Boolean[] taskStutas = {b1, b2, b3};
    /**
     * Default reward amounts. onFindBulletinSuccess overwrites each one with its server config
     * value.
     */
    String[] taskStengths = {"300", "1", "10"};
    String[] taksContext = {"提交资料并通过审核", "每天签到一次就能获得原能", "邀请好友成为星盟居民"};
    ConfigPresenter configPresenter;
    ConfigBean bulletinBean;
    String key;
    RealAuthPresenter realAuthPresenter;
    RealAuthStatusPersenter realAuthStatusPersenter;
    VerifiedReal verifiedReal;
    BasePopupView xPopup;
    /**
     * True only while a verification started by tapping the identity task is pending. It decides
     * whether a received token starts RPSDK or only refreshes the status.
     */
    private boolean isCheck = false;
    /**
     * Bound to the main looper, so the arrays and the adapter are changed on the UI thread
     * whichever thread the presenter callbacks arrive on.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                // Message 2 means sign-in succeeded. It closes the task and stores today's flag,
                // so the task stays closed if the screen is reopened the same day.
                case 2:
                    b2 = false;
                    taskStutas[1] = b2;
                    taskAdapter.notifyDataSetChanged();
                    SPUtils.put(getContext(), SIGN_KEY, true);
                    break;
                // Message 3 means sign-in failed. The task closes for this screen either way. The
                // flag is stored only for the exact already-signed-in text, so other failures
                // leave the task open on the next launch.
                case 3:
                    b2 = false;
                    taskStutas[1] = b2;
                    if ("你今天已经签到过了".equals(message.obj)) {
                        SPUtils.put(getContext(), SIGN_KEY, true);
                    }
                    taskAdapter.notifyDataSetChanged();
                    toast((String) message.obj);
                    break;
                case 4:
                    // Closes the loading popup that initData or a tap on the identity task opened.
                    if (xPopup != null && xPopup.isShow()) {
                        xPopup.dismiss();
                    }

                    VerifiedReal.DataBean bean = verifiedReal.getData();
                    // A check started from onResume marks the identity task done only when the
                    // status is SUCCESS, and then returns without starting verification.
                    if (!isCheck) {
                        if ("SUCCESS".equals(bean.getStatus())) {
                            b1 = false;
                            taskStutas[0] = b1;
                            taskAdapter.notifyDataSetChanged();
                        }
                        return;
                    }
                    // The token's message field is passed to RPSDK. The audit result is uploaded
                    // as 1 for pass, 3 for fail and -1 for not done.
                    RPSDK.start(bean.getMessage(), getContext(), new RPSDK.RPCompletedListener() {
                        @Override
                        public void onAuditResult(RPSDK.AUDIT audit, String tangramid) {
                            if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                                realAuthStatusPersenter.uploadStatus(1);
                            } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                                realAuthStatusPersenter.uploadStatus(3);
                            } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                                realAuthStatusPersenter.uploadStatus(-1);
                                // 此时用户没有进行认证，有可能是自己主动退出，也有可能是认证过程中遇到异常退出
                            }
                        }
                    });
                    break;
            }
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_task;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // A single loading popup is built here and reused for every request on this screen.
        xPopup = new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .asCustom(new LoadPopup(getContext()));
        signPresenter = new SignPresenterImpl(this);
        userPresenter = new UserPresenterImpl(this);
        configPresenter = new ConfigPresenterImpl(this);
        realAuthPresenter = new RealAuthPresenterImpl(this);
        realAuthStatusPersenter = new RealAuthStatusPersenterImpl(this);
        // Each of the three config answers arrives separately in onFindBulletinSuccess and fills
        // its own array slot.
        configPresenter.onGetBlletin("strength_work_auth");
        configPresenter.onGetBlletin("invite_reward_star");
        configPresenter.onGetBlletin("strength_work_sign");
        Calendar calendar = Calendar.getInstance();
        // The key is made per day and per user. Calendar.MONTH is zero-based, and the parts are
        // joined with "-", so no two days or users share a key.
        SIGN_KEY = SIGN_KEY + calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "-" + calendar.get(Calendar.DATE) + "-" + SPUtils.get(getContext(), "userId", -1);
        userPresenter.findUser();
        // A stored true closes task 1. When nothing is stored the default is false, so the task
        // stays open.
        boolean signStatus = (Boolean) SPUtils.get(getContext(), SIGN_KEY, false);
        taskStutas[1] = !signStatus;
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        ScreenUtils.isAndroidP(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tbTitle.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusHeight(getContext());
        tbTitle.setLayoutParams(layoutParams);
        // Position 0 shows the popup and requests a token with isCheck true, position 1 signs in,
        // and position 2 opens the invite screen.
        taskAdapter = new TaskAdapter(getContext(), taskStutas, taskStengths, taksContext, new TaskAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        if (xPopup != null) {
                            xPopup.show();
                        }
                        isCheck = true;
                        realAuthPresenter.getRealAuthToken();
                        break;
                    case 1:
                        signPresenter.sign();
                        break;
                    case 2:
                        skipActivity(MyInviteActivity2.class);
                        break;
                }
            }
        });
        rcvTask.setAdapter(taskAdapter);
        // Three columns place the three tasks in a single row.
        rcvTask.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Stays visible until the first token answer, or its failure, dismisses it.
        if (xPopup != null) {
            xPopup.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting isCheck on each return means the token fetched here only refreshes the
        // identity task. This relies on initData having already created realAuthPresenter.
        isCheck = false;
        realAuthPresenter.getRealAuthToken();
    }

    @Override
    protected int initTitle() {
        return R.string.task_title;
    }

    @Override
    protected boolean initWhiteBarColor() {
        return true;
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

    @Override
    public void onEventMainThread(Object object) {

    }

    @Override
    public void onSignSuccess() {
        // Hands the result to mHandler instead of touching the adapter here.
        Message message = new Message();
        message.what = 2;
        mHandler.sendMessage(message);
    }

    @Override
    public void onSignFailed(String msg) {
        Message message = new Message();
        message.what = 3;
        message.obj = msg;
        mHandler.sendMessage(message);
    }

    @Override
    public void onFindUserSuccess(UserBean.DataBean bean) {

    }

    @Override
    public void onFindUserFailed(String msg) {

    }

    @Override
    public void onFindBulletinSuccess(ConfigBean bulletinBean, String key) {
        // Keeps only the most recent answer. For example, strength_work_sign with value "5" saves
        // "5" in SPUtils and sets taskStengths[1] to "5". A response without data changes nothing,
        // and an unknown key changes no slot but still refreshes the adapter.
        this.bulletinBean = bulletinBean;
        this.key = key;
        ConfigBean.DataBean config = bulletinBean.getData();
        if (config == null) {
            return;
        }
        String value = NullUtil.getString(config.getConfigValue());
        switch (config.getConfigKey()) {
            case "strength_work_sign":
                SPUtils.put(getContext(), "strength_work_sign", value);
                this.taskStengths[1] = value;
                this.taksContext[1] = config.getDescription();
                break;
            case "strength_work_auth":
                SPUtils.put(getContext(), "strength_work_auth", value);
                this.taskStengths[0] = value;
                this.taksContext[0] = config.getDescription();
                break;
            case "invite_reward_star":
                SPUtils.put(getContext(), "invite_reward_star", value);
                this.taskStengths[2] = value;
                this.taksContext[2] = config.getDescription();
                break;
        }
        taskAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFindBulletinFailed(String msg) {

    }

    @Override
    public void onGetTokenSuccess(VerifiedReal verifiedReal) {
        // Stored for mHandler, which reads it when it handles message 4.
        this.verifiedReal = verifiedReal;
        Message message = new Message();
        message.what = 4;
        mHandler.sendMessage(message);
    }

    @Override
    public void onGetTokenFailed(String msg) {
        // Dismisses the popup so the screen is not left behind it, then shows the error.
        if (xPopup != null && xPopup.isShow()) {
            xPopup.dismiss();
        }
        toast(msg);
    }

    @Override
    public void onAuthSuccess() {

    }

    @Override
    public void onAuthFailed(String msg) {

    }
}
