/*
 * Lets the user replace the phone number saved as the account. initData creates both presenters
 * and shows the current number, masked, in the tip line. Tapping tv_get checks the new number,
 * asks the SMS presenter to send a code and starts a 60-second countdown that blocks repeat sends.
 * Tapping tv_send passes the saved old number, the new number and the typed code to the reset
 * presenter. On success the new number replaces the saved "user_account" entry and the screen
 * closes, and onDestroy cancels any running countdown.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.presenter.ResetPhonePresenter;
import com.melleria.shop.yz.haibe.presenter.SmsSendPresenter;
import com.melleria.shop.yz.haibe.presenter.impl.ResetPhonePresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.SmsSendPresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.util.NullUtil;
import com.melleria.shop.yz.util.RegexUtils;
import com.melleria.shop.yz.util.SPUtils;

public class ResetAccountActivity extends BaseActivity implements ResetPhonePresenter.View ,SmsSendPresenter.View{

    @BindView(R.id.et_phone)
    EditText etNewPhone;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.tv_get)
    TextView tv_get;

    /**
     * Countdown that locks the code button. It is kept in a field so onDestroy can cancel it and
     * its callbacks stop touching the views.
     */
    private CountDownTimer mTimer;
    /**
     * Set on each tick and cleared in onFinish. onClick checks it so a second tap during the
     * countdown sends no further code.
     */
    private boolean isSending = false;

    ResetPhonePresenter resetPhonePresenter;
    SmsSendPresenter smsSendPresenter;

    String account = "";

    @Override
    protected int setLayout() {
        return R.layout.activity_resetaccount;
    }

    @Override
    protected void initWidget() {

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        resetPhonePresenter = new ResetPhonePresenterImpl(this);
        smsSendPresenter = new SmsSendPresenterImpl(this);

        // Reads the saved account, falling back to "" when none is stored.
        account = (String) SPUtils.get(getContext(),"user_account","");
        StringBuffer stringBuffer = new StringBuffer(NullUtil.getString(account));
        // Only an 11-character value is masked: characters 3 to 6 become stars, so 12345678901
        // shows as 123****8901. Any other length, including empty, is shown as is.
        if (stringBuffer.length() == 11){
            stringBuffer.replace(3, 7, "****");
        }
        tv_tip.setText("将"+ stringBuffer.toString() +"更换为");

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int initTitle() {
        return R.string.resetphone_title;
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
    public void showMessage(String message) {

    }


    @Override
    public void onEventMainThread(Object event) {

    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_get, R.id.tv_send})
    public void onClick(View view){
        // Read once for both buttons, because sending the code and the reset request both need the
        // new number.
        String newphone = etNewPhone.getText().toString();
        switch (view.getId()){
            case R.id.tv_get://获取验证码
                // Rejects a malformed number before any request is made or the countdown starts.
                if (!RegexUtils.isMobileSimple(newphone)){
                    toast("手机号错误");
                    return;
                }
                if (isSending) {
                    return;
                }
                smsSendPresenter.send(newphone,5);
                // Runs for 60 s with one tick per second. onTick shows the whole seconds left, so
                // 42500 ms left shows 42S.
                mTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        isSending = true;
                        if (tv_get != null)
                            tv_get.setText(millisUntilFinished / 1000 + "S");
                    }

                    @Override
                    public void onFinish() {
                        isSending = false;
                        // Clearing the bindings sets tv_get to null, so the timer checks it before
                        // updating the button.
                        if (tv_get != null) {
                            tv_get.setEnabled(true);
                            tv_get.setText("获取");
                        }
                    }
                };
                mTimer.start();
                break;

            case R.id.tv_send:
                String code = et_code.getText().toString();
                // The old number is the saved account, not a field on this screen.
                String oldPhone = (String) SPUtils.get(getContext(),"user_account","");
                resetPhonePresenter.resetPhone(oldPhone,newphone,code);
                break;
        }


    }

    @Override
    public void onResetPhoneSuccess() {
        // Storing the new number means SafetyActivity shows it the next time it resumes, and later
        // reads of "user_account" get it too.
        SPUtils.put(getContext(),"user_account",etNewPhone.getText().toString());
        toast("更换成功");
        finish();
    }

    @Override
    public void onResetFailed(String s) {
        toast(s);
    }

    @Override
    public void onSendSuccess() {
        toast("发送成功");
    }

    @Override
    public void onSendFailed() {
        toast("发送失败");
    }
}
