/*
 * Shows the user's profile page: avatar and name, a real-name verification status icon, and the
 * wallet balance with a withdrawal count, and it routes taps to other screens. Each data request
 * goes through a presenter. Its success callback stores the reply in a field and posts a numbered
 * Message to mHandler, which reads that field and updates views on the main looper: 1 for the
 * user, 2 for the verification token, 3 for the balance. load() sends the three requests together
 * from initData, when the fragment is shown again and on resume. The isLoading flag decides
 * whether onResume skips a reload. The isCheck flag decides whether a token reply acts on a tap or
 * only repaints the icon. Verification that needs the user is handed to RPSDK, whose verdict is
 * reported back through realAuthStatusPersenter.
 */
package com.melleria.shop.yz.haibe.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.rp.RPSDK;
import com.bumptech.glide.Glide;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.BalanceWalle;
import com.melleria.shop.yz.haibe.bean.UserBean;
import com.melleria.shop.yz.haibe.bean.VerifiedReal;
import com.melleria.shop.yz.haibe.even.MyFragmentEvent;
import com.melleria.shop.yz.haibe.presenter.BalanceWallePresenter;
import com.melleria.shop.yz.haibe.presenter.RealAuthPresenter;
import com.melleria.shop.yz.haibe.presenter.RealAuthStatusPersenter;
import com.melleria.shop.yz.haibe.presenter.UserPresenter;
import com.melleria.shop.yz.haibe.presenter.WithdrawPresenter;
import com.melleria.shop.yz.haibe.presenter.impl.BalanceWallePresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.RealAuthPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.RealAuthStatusPersenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.UserPresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseFragment;
import com.melleria.shop.yz.haibe.ui.activity.BalanceWalletActiviy;
import com.melleria.shop.yz.haibe.ui.activity.CheckVerifiedActivity;
import com.melleria.shop.yz.haibe.ui.activity.ExtractActivity;
import com.melleria.shop.yz.haibe.ui.activity.MyInviteActivity2;
import com.melleria.shop.yz.haibe.ui.activity.OrderActivity;
import com.melleria.shop.yz.haibe.ui.activity.SafetyActivity;
import com.melleria.shop.yz.haibe.ui.activity.StarOdertActivity;
import com.melleria.shop.yz.haibe.ui.activity.UserActivity;
import com.melleria.shop.yz.haibe.ui.activity.WalletActiviy;
import com.melleria.shop.yz.haibe.ui.activity.WalletREActiviy;
import com.melleria.shop.yz.util.NullUtil;
import com.melleria.shop.yz.util.SPUtils;
import com.melleria.shop.yz.util.TextHelp;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for five presenters. The progress and message hooks are empty, so errors reach
 * the user only where a failure callback calls toast.
 */
public class UserFragment extends BaseFragment<MyFragmentEvent> implements UserPresenter.View, RealAuthPresenter.View, RealAuthStatusPersenter.View, WithdrawPresenter.View, BalanceWallePresenter.View {


    /**
     * Assigned by UserFragment_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.civ_head)
    CircleImageView circleImageView;
    @BindView(R.id.tv_user_name)
    TextView tvName;
    @BindView(R.id.rlStatus)
    RelativeLayout rlStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvTNum)
    TextView tvTNum;
    /**
     * Set by load() and cleared in onFindUserSuccess and onFindUserFailed. While it is true,
     * onResume skips reloading.
     */
    private boolean isLoading = false;
    /**
     * Presenters are built in initData, each with this fragment as its view, so their replies come
     * back through the callback methods below.
     */
    UserPresenter userPresenter;
    /**
     * Last user reply, read by mHandler case 1 and passed to UserActivity on a profile tap; it
     * stays null until the first findUser succeeds.
     */
    UserBean.DataBean userBean;

    /**
     * Last token reply; mHandler case 2 reads it and rewrites its status to FAIL when the reply
     * carried none.
     */
    VerifiedReal verifiedReal;
    RealAuthPresenter realAuthPresenter;
    RealAuthStatusPersenter realAuthStatusPersenter;
    WithdrawPresenter withdrawPresenter;
    BalanceWallePresenter balanceWallePresenter;
    /**
     * Last balance reply, read by mHandler case 3, which shows nothing while it is still null.
     */
    BalanceWalle welleBean;

    @Override
    public boolean requestTranslucentStatus() {
        return true;
    }


    @Override
    public void initData() {
        userPresenter = new UserPresenterImpl(this);
        realAuthPresenter = new RealAuthPresenterImpl(this);
        realAuthPresenter.getRealAuthToken();
        realAuthStatusPersenter = new RealAuthStatusPersenterImpl(this);
        balanceWallePresenter = new BalanceWallePresenterImpl(this);
        // Runs after all presenters are assigned, because load() calls three of them.
        load();
    }

    /**
     * A token reply from a reload only refreshes the status icon unless a tap on rlStatus is still
     * waiting for its reply.
     */
    private void load() {
        // Set before the requests go out, so an onResume that arrives while findUser is pending
        // does not send a second batch. Only the user reply clears it; the token and balance
        // replies do not.
        isLoading = true;
        realAuthPresenter.getRealAuthToken();
        userPresenter.findUser();
        // The reply lands in onFindBalanceWalleSuccess, which ignores the boolean it is handed.
        balanceWallePresenter.findBalanceWalle("", 1000, false);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initWidget() {

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_user;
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
     * Reloads whenever the fragment becomes visible again after being hidden; unlike onResume, it
     * does not check isLoading first.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            load();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while isLoading is true, so the load() from initData or onHiddenChanged is not
        // repeated before the user reply arrives.
        if (isLoading)
            return;
        load();

    }

    /**
     * Sticky, so an event posted before this fragment registered is still delivered. POSTING runs
     * it on the poster's thread, but findUser's reply still reaches the views through mHandler.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEventMainThread(MyFragmentEvent event) {
        // Only id 4001 is handled, and it refreshes just the user data, not the token or balance.
        if (event.getEventId() == 4001) {
            userPresenter.findUser();
        }
    }


    /**
     * Every bound view funnels here. The avatar, user row and name share one branch that hands the
     * current userBean to UserActivity.
     */
    @OnClick({R.id.civ_head, R.id.rl_user, R.id.tv_user_name, R.id.rl_trade, R.id.rl_Order, R.id.rl_Safety, R.id.rl_invite, R.id.rl_help, R.id.rlStatus, R.id.iv_card_1, R.id.iv_card_2, R.id.tvGet, R.id.rlBalanceRoot})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.civ_head:
            case R.id.rl_user:
            case R.id.tv_user_name:
                Intent intent = new Intent(getContext(), UserActivity.class);
                intent.putExtra("userBean", userBean);
                startActivity(intent);
                break;
            case R.id.rl_trade:
                skipActivity(StarOdertActivity.class);
                break;
            case R.id.rl_Order:
                skipActivity(OrderActivity.class);

                break;
            case R.id.rl_Safety:
                skipActivity(SafetyActivity.class);
                break;
            case R.id.rl_invite:
                skipActivity(MyInviteActivity2.class);
                break;
            case R.id.rl_help:
                toast("暂未开放");
                break;
            // Card 1 opens WalletREActiviy with isFromDiamond true; card 2 opens WalletActiviy
            // with it false.
            case R.id.iv_card_1:
                Intent intent1 = new Intent(getContext(), WalletREActiviy.class);
                intent1.putExtra("isFromDiamond", true);
                startActivity(intent1);
                break;
            case R.id.iv_card_2:
                Intent intent2 = new Intent(getContext(), WalletActiviy.class);
                intent2.putExtra("isFromDiamond", false);
                startActivity(intent2);
                break;
            // Clearing isCheck before asking for a token marks the next token reply as the answer
            // to this tap. mHandler case 2 may then open CheckVerifiedActivity or start RPSDK
            // instead of only repainting the icon.
            case R.id.rlStatus:
                isCheck = false;
                realAuthPresenter.getRealAuthToken();
                break;
            case R.id.tvGet:
                skipActivity(ExtractActivity.class);
                break;
            case R.id.rlBalanceRoot:
                skipActivity(BalanceWalletActiviy.class);
                break;
        }

    }

    @Override
    public void onFindUserSuccess(UserBean.DataBean userBean) {
        // Cleared before the context check, so a reply that arrives after the fragment detached
        // still lets a later onResume reload.
        isLoading = false;
        this.userBean = userBean;
        if (getContext() == null) {
            return;
        }
        // The view update is posted to mHandler rather than done here, so it runs on the main
        // looper whatever thread the presenter replies on.
        Message message = new Message();
        message.what = 1;
        mHandler.sendMessage(message);

    }

    @Override
    public void onFindUserFailed(String msg) {
        // Cleared on failure too; otherwise onResume would keep skipping reloads after a failed
        // request.
        isLoading = false;
        toast(msg);
    }

    @Override
    public void onGetTokenSuccess(VerifiedReal verifiedReal) {
        this.verifiedReal = verifiedReal;
        Message message = new Message();
        message.what = 2;
        mHandler.sendMessage(message);
    }

    @Override
    public void onGetTokenFailed(String msg) {
        // Restores isCheck, so after a failed token request for a tap, the next background reload
        // only repaints the icon.
        isCheck = true;
    }

    @Override
    public void onAuthSuccess() {

    }

    @Override
    public void onAuthFailed(String msg) {

    }

    @Override
    public void onWithdrawSuccess() {
        toast("成功");
    }

    @Override
    public void onWithdrawFailed(String msg) {
        toast(msg);
    }

    /**
     * The boolean argument is not used; the handler shows the stored bean.
     */
    @Override
    public void onFindBalanceWalleSuccess(BalanceWalle welleBean, boolean b) {
        this.welleBean = welleBean;
        Message message = new Message();
        message.what = 3;
        mHandler.sendMessage(message);
    }

    @Override
    public void onFindBalanceWalleFailed(String msg) {

    }

    /**
     * true: a token reply only updates the status icon. false: a tap on rlStatus is waiting, and
     * the next reply may open a screen or start RPSDK.
     */
    private boolean isCheck = true;
    /**
     * Runs every view update on the main looper. Each case rereads the shared field rather than
     * the message, so two quick replies of the same kind both show the later data.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The fragment may have detached between posting and handling, and Glide and
                    // SPUtils both need a context.
                    if (getContext() == null) {
                        break;
                    }
                    Glide.with(getContext()).load(NullUtil.getString(userBean.getUserImage())).into(circleImageView);
                    tvName.setText(NullUtil.getString(userBean.getChinaName(), "海贝游民"));
                    // Saves the username through SPUtils under the key user_account.
                    SPUtils.put(getContext(), "user_account", userBean.getUsername());
                    break;
                case 2:
                    VerifiedReal.DataBean data = verifiedReal.getData();

                    if (getContext() != null) {
                        // The icon is first reset to user_status1 and switched to user_status2
                        // only for a SUCCESS status, so any other status leaves it at
                        // user_status1.
                        Glide.with(getContext()).load(R.drawable.user_status1).into(ivStatus);
                    }
                    // A missing status is treated as FAIL. That keeps the icon at user_status1
                    // and, after a tap, routes the reply to the RPSDK branch below.
                    if (data.getStatus() == null) {
                        data.setStatus("FAIL");
                    }
                    if (isCheck) {
                        if ("SUCCESS".equals(data.getStatus()) && getContext() != null) {
                            Glide.with(getContext()).load(R.drawable.user_status2).into(ivStatus);
                        }
                        // Background reply: the work ends after the icon update and isCheck stays
                        // true.
                        return;
                    }
                    // The pending tap is used up before acting, so a later token reply will not
                    // repeat the navigation or the verification.
                    isCheck = true;
                    if (getContext() == null) {
                        break;
                    }
                    // After a tap, status MORE opens CheckVerifiedActivity with the reply's
                    // message as the tip extra. SUCCESS repaints the icon. FAIL, NO or a missing
                    // status passes the reply's message to RPSDK.start. Any other value does
                    // nothing.
                    switch (data.getStatus()) {
                        case "MORE":
                            Intent intent = new Intent(getContext(), CheckVerifiedActivity.class);
                            intent.putExtra("tip", data.getMessage());
                            startActivity(intent);
                            break;
                        case "SUCCESS":
                            if (getContext() != null) {
                                Glide.with(getContext()).load(R.drawable.user_status2).into(ivStatus);
                            }

                            break;
                        case "FAIL":
                        case "NO":
                            // The listener maps RPSDK's pass, fail and not-verified verdicts to
                            // codes 1, 3 and -1 for uploadStatus; any other verdict uploads
                            // nothing.
                            RPSDK.start(data.getMessage(), getContext(), new RPSDK.RPCompletedListener() {
                                @Override
                                public void onAuditResult(RPSDK.AUDIT audit, String event) {
                                    if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                                        //认证通过
                                        realAuthStatusPersenter.uploadStatus(1);

                                    } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                                        //认证不通过
                                        realAuthStatusPersenter.uploadStatus(3);
                                    } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                                        //未认证
                                        realAuthStatusPersenter.uploadStatus(-1);
                                    }
                                }
                            });
                            break;
                    }

                    break;
                case 3:
                    if (welleBean != null) {
                        // The withdrawal count from welleBean is placed inside the label text, and
                        // the total balance is formatted by TextHelp.getBDNum with 5 as its second
                        // argument.
                        tvTNum.setText("本周还可以提取到钱包"+welleBean.getWithdrawNum()+"次");
                        tvBalance.setText(TextHelp.getBDNum(welleBean.getTotalBalance(), 5));
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
