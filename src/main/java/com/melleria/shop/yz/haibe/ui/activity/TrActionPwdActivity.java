/*
 * Runs a two-step screen for setting a six-digit transaction password. Step one verifies an SMS
 * code for the current user's account. Step two takes the password and submits it together with
 * that code. On start the user is looked up, and its username becomes the account sent with every
 * request. Presenter callbacks post messages to a main-looper Handler, which either moves to step
 * two or, after a successful change, broadcasts a PayEvent and closes. The flag isCodeView records
 * the visible step, and codeView redraws the layout from it.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.UserBean;
import com.melleria.shop.yz.haibe.even.PayEvent;
import com.melleria.shop.yz.haibe.presenter.CheckCodePresenter;
import com.melleria.shop.yz.haibe.presenter.ModityTPwdPresenter;
import com.melleria.shop.yz.haibe.presenter.SmsSendPresenter;
import com.melleria.shop.yz.haibe.presenter.UserPresenter;
import com.melleria.shop.yz.haibe.presenter.impl.CheckCodePresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.ModityTPwdPresenterimpl;
import com.melleria.shop.yz.haibe.presenter.impl.SmsSendPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.UserPresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.util.KeyBoardUtils;
import com.melleria.shop.yz.util.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrActionPwdActivity extends BaseActivity implements ModityTPwdPresenter.View, SmsSendPresenter.View, CheckCodePresenter.View, UserPresenter.View {
    /**
     * Titles and button labels for the two steps; codeView picks between them using isCodeView.
     */
    private static final String FIRST = "第一步 验证手机号";
    private static final String SECOND = "第二步 设置交易密码";
    private static final String NEXT = "下一步";
    private static final String SEND = "确定";
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.ll_pwds)
    LinearLayout llPwds;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et_trpwd)
    EditText etTrpwd;
    @BindView(R.id.tv_tip1)
    TextView tvTip1;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;
    /**
     * Six digit boxes in display order; box i mirrors character i of etTrpwd, which holds the
     * typed text.
     */
    @BindViews({
            R.id.tv_tr_pwd0,
            R.id.tv_tr_pwd1,
            R.id.tv_tr_pwd2,
            R.id.tv_tr_pwd3,
            R.id.tv_tr_pwd4,
            R.id.tv_tr_pwd5
    })
    List<TextView> trPwd;

    ModityTPwdPresenter modityTPwdPresenter;
    SmsSendPresenter smsSendPresenter;
    CheckCodePresenter checkCodePresenter;
    UserPresenter userPresenter;


    /**
     * True while step one (code entry) is shown; set to false after a successful code check.
     */
    private boolean isCodeView = true;
    private CountDownTimer mTimer;
    private TextWatcher mPwdWatcher;
    /**
     * Step-one hint, built once the user is found and put back into tvTip2 whenever the screen
     * returns to step one; empty until then.
     */
    private String tip = "";
    /**
     * Unmasked username used as the account in the send, check and modify requests; empty until
     * onFindUserSuccess runs.
     */
    String userAccount="";
    /**
     * Set during the countdown; while true, taps on tv_get are ignored.
     */
    private boolean isSending=false;

    @Override
    protected int setLayout() {
        return R.layout.activity_transaction_pwd;
    }

    @Override
    protected void initData() {
        modityTPwdPresenter = new ModityTPwdPresenterimpl(this);
        smsSendPresenter = new SmsSendPresenterImpl(this);
        checkCodePresenter = new CheckCodePresenterImpl(this);
        userPresenter = new UserPresenterImpl(this);
        userPresenter.findUser();
        // Highlights the first box before any input; the watcher moves the highlight after that.
        trPwd.get(0).setSelected(true);
    }

    @Override
    protected void initWidget() {

    }


    @Override
    protected void initListener() {
        // Tapping any box opens the keyboard on etTrpwd, because the typed text goes there and the
        // boxes only display it.
        for (TextView textView : trPwd) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyBoardUtils.openKeybord(etTrpwd, getContext());
                }
            });
        }
    }


    @Override
    protected int initTitle() {
        return R.string.transaction_password;
    }

    @Override
    public void finishActivity(boolean isFinish) {
        // Passes isCodeView, not the argument, to the base implementation, then resets the screen
        // to step one.
        super.finishActivity(isCodeView);
        isCodeView = true;
        codeView(isCodeView);
    }

    @OnClick({R.id.tv_get, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get:
                if(isSending){
                    return;
                }else {
                    // Requests the SMS code for userAccount with the argument 6, then starts a 60
                    // s countdown that ticks every second. Each tick shows the whole seconds left,
                    // e.g. 59000 ms gives "59S".
                    smsSendPresenter.send(userAccount,6);
                    mTimer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            isSending=true;
                            // The null checks cover the view having been cleared before a tick or
                            // the finish arrives.
                            if (tvGet != null) {
                                tvGet.setText(millisUntilFinished / 1000 + "S");
                            }
                        }

                        @Override
                        public void onFinish() {
                            isSending=false;
                            if (tvGet != null) {
                                // Re-enables tv_get and restores its label so a new code can be
                                // requested.
                                tvGet.setEnabled(true);
                                tvGet.setText("获取");
                            }
                        }
                    }.start();
                }

                break;
            case R.id.tv_send:
                // Read in both steps: step two sends the code still held in etCode from step one
                // along with the password.
                String code = etCode.getText().toString();
                if (!isCodeView) {
                    String pwd = etTrpwd.getText().toString();
                    // Only exactly six characters pass, e.g. "12345" shows the toast and sends
                    // nothing.
                    if(pwd.length()!=6){
                        toast("密码需要6位数");
                        return;
                    }
                    modityTPwdPresenter.modityTPwd(userAccount,pwd,code);
                } else {
                    // A successful check reaches onCheckSuccess, which moves to step two through
                    // the Handler.
                    checkCodePresenter.check(userAccount,code);
                }

                break;
        }
    }

    /**
     * Switches the visible step, its tips, the button text and the keyboard. Each switch to step
     * two replaces the watcher on etTrpwd.
     */
    private void codeView(boolean isCode) {
        if (!isCode) {

            // Step two: opens the keyboard on etTrpwd and attaches a watcher that mirrors its text
            // into the boxes.
            KeyBoardUtils.openKeybord(etTrpwd, getContext());
            if (mPwdWatcher != null) {
                etTrpwd.removeTextChangedListener(mPwdWatcher);
            }
            etTrpwd.addTextChangedListener(mPwdWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    LogUtil.d(TAG, "start: "+start+"    "+  "before: " +before+"    "+"count: " +count);
                    try {
                        // Text beyond six characters is not shown, since only trPwd.size()
                        // positions are read.
                        StringBuffer buffer = new StringBuffer(charSequence);
                        // Box n shows the character at position n of the text, or nothing if the
                        // text is shorter.
                        for (int i = 0; i < trPwd.size(); i++) {
                            trPwd.get(i).setText(i < buffer.length() ? buffer.substring(i, i + 1) : "");
                        }
                        // Clearing every highlight first leaves exactly one box selected, or none
                        // once all six are filled. For example, typing "123" fills boxes 0 to 2
                        // and selects box 3.
                        for (TextView textView : trPwd) {
                            textView.setSelected(false);
                        }
                        // Highlight the first box that is still empty
                        for (TextView textView : trPwd) {
                            if(TextUtils.isEmpty(textView.getText())){
                                textView.setSelected(true);
                                return;
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            tvTip1.setText(SECOND);
            tvTip2.setText("交易密码为6位数字");
        } else {
            // Step one: hides the keyboard and restores the saved hint tip.
            KeyBoardUtils.closeKeybord(etTrpwd, getContext());
            tvTip1.setText(FIRST);
            tvTip2.setText(tip);
        }
        // The button label and which of the code row and digit row is visible all follow the same
        // flag.
        tvSend.setText(isCode ? NEXT : SEND);
        rlCode.setVisibility(isCode ? View.VISIBLE : View.GONE);
        llPwds.setVisibility(isCode ? View.GONE : View.VISIBLE);
    }
    /**
     * Runs on the main thread, so presenter callbacks post here and the UI changes happen there
     * whatever thread the callback used. what 1 follows a successful password change; what 2
     * follows a successful code check.
     */
    Handler mHandler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // Posts PayEvent instance 3 so EventBus subscribers receive it before the
                    // screen finishes.
                    EventBus.getDefault().post(PayEvent.getInstance(3));
                    toast("修改成功");
                    finish();
                    break;
                case 2:
                    isCodeView=false;
                    codeView(isCodeView);
                    break;
            }
        }
    };
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onModitySuccess() {
        // Posted rather than handled directly so the toast, the event and finish run on the main
        // looper.
        Message message=new Message();
        message.what=1;
        mHandler.sendMessage(message);
    }

    @Override
    public void onModityFailed(String msg) {
        toast(msg);
    }

    @Override
    public void onSendSuccess() {
        toast("发送成功");
    }

    @Override
    public void onSendFailed() {
        toast("发送失败");
    }

    @Override
    public void onCheckSuccess() {
        Message message=new Message();
        message.what=2;
        mHandler.sendMessage(message);
    }

    @Override
    public void onCheckFailed(String msg) {
        toast(msg);
    }

    @Override
    public void onEventMainThread(Object event) {

    }

    @Override
    public void onFindUserSuccess(UserBean.DataBean userBean) {
        // A null result leaves userAccount and tip empty.
        if(userBean!=null){
            userAccount=userBean.getUsername();
            // The masking works on this copy; userAccount stays unmasked for the requests.
            StringBuffer phone = new StringBuffer(userAccount);
            // Only an 11-character account is masked and shown. replace(3,7) swaps four characters
            // for four stars, e.g. "12345678901" becomes "123****8901".
            tip="验证码发送"+(phone.length()==11?"至"+phone.replace(3,7,"****"):"");
            tvTip2.setText(tip);
        }
    }

    @Override
    public void onFindUserFailed(String msg) {

    }

    @Override
    protected boolean initWhiteBarColor() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick or finish fires after the screen is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
