/*
 * Drives one screen that serves four account flows, chosen by the "viewModel" intent extra:
 * password login, SMS-code login, password reset and phone-number change. initData reads the mode,
 * shapes the layout through viewModel(int), creates the five presenters with this activity as
 * their callback view, and starts a user lookup whose result fills userPhone. onClick handles taps
 * on the get-code, forget-password and confirm views by reading the three inputs and building a
 * request for the current mode. Presenter callbacks then show toasts, run the 60-second resend
 * countdown held in mTimer, or store the session and close the screen.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseActivity;
import com.melleria.shop.yz.entity.UserBean;
import com.melleria.shop.yz.model.LoginBySmsParam;
import com.melleria.shop.yz.model.LoginParam;
import com.melleria.shop.yz.model.ResetPhoneParam;
import com.melleria.shop.yz.model.ResetPwdParam;
import com.melleria.shop.yz.model.SMSParam;
import com.melleria.shop.yz.other.CartFrEvent;
import com.melleria.shop.yz.presenter.BaseRequestPresenter;
import com.melleria.shop.yz.presenter.LoginPresenter;
import com.melleria.shop.yz.presenter.ModifyPwdPresenter;
import com.melleria.shop.yz.presenter.UpdatePhonePresenter;
import com.melleria.shop.yz.presenter.UserInfoPresenter;
import com.melleria.shop.yz.presenter.impl.BaseRequestPresenterImpl;
import com.melleria.shop.yz.presenter.impl.LoginPresenterImpl;
import com.melleria.shop.yz.presenter.impl.ModifyPwdPresenterImpl;
import com.melleria.shop.yz.presenter.impl.UpdatePhonePresenterImpl;
import com.melleria.shop.yz.presenter.impl.UserInfoPresenterImpl;
import com.melleria.shop.yz.ui.widget.HeadTool;
import com.melleria.shop.yz.util.ActivityManagerUtils;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class AccountActivity extends BaseActivity implements LoginPresenter.View,BaseRequestPresenter.View,ModifyPwdPresenter.View, UpdatePhonePresenter.View, UserInfoPresenter.View {

    /**
     * 手机号密码登陆
     */
    public static final int PHONE_LOGIN = 0;
    /**
     * 短信登陆
     */
    public static final int SMS_LOGIN = 1;
    /**
     * 忘记密码
     */
    public static final int FORGET_PWD = 2;


    /**
     * 修改手机号
     */
    public static final int RESET_PHONE = 3;


    @BindView(R.id.htTitle)
    HeadTool headTool;
    @BindView(R.id.etPhoen)
    EditText etPhone;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etCode)
    EditText etCode;

    @BindView(R.id.tvForgetPwd)
    TextView tvForgetPwd;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvGet)
    TextView tvGet;
    @BindView(R.id.rlPwdLogin)
    RelativeLayout rlPwdLogin;
    @BindView(R.id.rlCodeLogin)
    RelativeLayout rlCodeLogin;

    /**
     * Current mode, one of the four constants above. initData sets it once from the intent, and
     * both click branches and the layout setup read it.
     */
    private int viewModel = 0;

    /**
     * Each presenter is created in initData and takes this activity as its view, so their results
     * come back through the callback methods below.
     */
    LoginPresenter loginPresenter;
    BaseRequestPresenter baseRequestPresenter;
    ModifyPwdPresenter modityPwdPresenter;
    UpdatePhonePresenter updatePhonePresenter;
    UserInfoPresenter userInfoPresenter;

    @Override
    protected int getViewId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initWidget() {
    }

    /**
     * Started only after an SMS is sent; it is cancelled when the screen is destroyed.
     */
    private CountDownTimer mTimer;

    /**
     * Reads all three inputs on every tap, whichever view was tapped, then branches first on the
     * view and then, for get-code and confirm, on viewModel.
     */
    @OnClick({R.id.tvForgetPwd, R.id.tvGet, R.id.tvLogin})
    public void onClick(View view) {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        String pwd = etPwd.getText().toString();
        switch (view.getId()) {
            case R.id.tvGet:
                SMSParam smsParam = new SMSParam();
                smsParam.setAccount(phone);
                // The SMS request goes out only when BlankUtil.isBlankLength accepts the phone
                // with length 11; otherwise the user only sees a toast.
                if (BlankUtil.isBlankLength(phone, 11)) {
                    // Picks the SMS type from the mode: SMS_LOGIN gives 4, FORGET_PWD gives 2 and
                    // RESET_PHONE gives 5. No other mode calls setType.
                    switch (viewModel) {
                        case SMS_LOGIN:
                            smsParam.setType(4);
                            break;
                        case FORGET_PWD:
                            smsParam.setType(2);
                            break;
                        case RESET_PHONE:
                            smsParam.setType(5);
                            break;
                    }
                    baseRequestPresenter.sendSms(smsParam);
                } else {
                    CustomToast.makeText("手机号码有误");
                }
                break;
            // Opens this same activity again in FORGET_PWD mode, then asks ActivityManagerUtils to
            // finish the current instance so the new one takes its place.
            case R.id.tvForgetPwd:
                Intent intent1 = new Intent();
                intent1.setClass(this, AccountActivity.class);
                intent1.putExtra("viewModel", FORGET_PWD);
                skipActivity(intent1);
                ActivityManagerUtils.getInstance().finishActivity(AccountActivity.this);
                break;
            case R.id.tvLogin:
                switch (viewModel) {
                    case PHONE_LOGIN:
                        LoginParam loginParam = new LoginParam();
                        loginParam.setAccount(phone);
                        loginParam.setPwd(pwd);
                        loginPresenter.loginByPwd(loginParam);
                        break;
                    case SMS_LOGIN:
                        LoginBySmsParam param = new LoginBySmsParam();
                        param.setLoginType(0);
                        param.setAccount(phone);
                        param.setValidationCode(code);
                        loginPresenter.loginBySmsParam(param);
                        break;
                    case FORGET_PWD:
                        ResetPwdParam resetPwdParam = new ResetPwdParam();
                        resetPwdParam.setAccount(phone);
                        resetPwdParam.setCode(code);
                        resetPwdParam.setPassword(pwd);
                        modityPwdPresenter.modityPwd(resetPwdParam);
                        break;
                    // Sends userPhone, which onFindByUserIdSuccess fills, as the account and the
                    // typed phone as the new number. If that lookup has not succeeded, userPhone
                    // still holds its initial value.
                    case RESET_PHONE:
                        ResetPhoneParam resetPhoneParam = new ResetPhoneParam();
                        resetPhoneParam.setAccount(userPhone);
                        resetPhoneParam.setCode(code);
                        resetPhoneParam.setNewPhone(phone);
                        updatePhonePresenter.updatePhone(resetPhoneParam);
                        break;
                }
                break;
        }
    }

    /**
     * Username of the current user, taken from the user lookup. Only the RESET_PHONE branch of
     * onClick reads it.
     */
    private String userPhone = "";

    @Override
    protected void initData() {
        // A missing extra falls back to 0, which is PHONE_LOGIN.
        viewModel = getIntent().getIntExtra("viewModel", 0);
        if (getIntent().getIntExtra("isLogOut", 0) == 1) {//退出-->关闭其他
            ActivityManagerUtils.getInstance().finishOther(getClass());
        }
        // Sets up the layout before the presenters exist, which works because viewModel(int) only
        // touches views.
        viewModel(viewModel);
        loginPresenter = new LoginPresenterImpl(this);
        baseRequestPresenter = new BaseRequestPresenterImpl(this);
        modityPwdPresenter = new ModifyPwdPresenterImpl(this);
        updatePhonePresenter = new UpdatePhonePresenterImpl(this);
        userInfoPresenter = new UserInfoPresenterImpl(this);
        // The lookup runs in every mode, not only RESET_PHONE, and its result arrives in
        // onFindByUserIdSuccess.
        userInfoPresenter.findByUserId();
    }

    /**
     * Shows or hides the password row, the code row and the forget-password link, and sets the
     * labels and title for the mode. An unmatched value changes nothing and leaves the layout's
     * own state. For example, FORGET_PWD shows both rows because a reset sends the code and the
     * new password together.
     */
    private void viewModel(int model) {
        switch (model) {
            case PHONE_LOGIN:
                rlCodeLogin.setVisibility(View.GONE);
                tvPhone.setText(R.string.phone);
                rlPwdLogin.setVisibility(View.VISIBLE);
                tvForgetPwd.setVisibility(View.VISIBLE);
                headTool.setTitleName(R.string.pwd_login);
                tvLogin.setText(R.string.login);
                break;
            case SMS_LOGIN:
                rlCodeLogin.setVisibility(View.VISIBLE);
                rlPwdLogin.setVisibility(View.GONE);
                tvPhone.setText(R.string.phone);
                tvForgetPwd.setVisibility(View.GONE);
                headTool.setTitleName(R.string.phone_login);
                tvLogin.setText(R.string.login);
                break;
            case FORGET_PWD:
                tvForgetPwd.setVisibility(View.VISIBLE);
                rlPwdLogin.setVisibility(View.VISIBLE);
                rlCodeLogin.setVisibility(View.VISIBLE);
                tvPhone.setText(R.string.phone);
                headTool.setTitleName(R.string.reset_pwd);
                tvLogin.setText(R.string.confirm);
                break;
            case RESET_PHONE:
                rlCodeLogin.setVisibility(View.VISIBLE);
                rlPwdLogin.setVisibility(View.GONE);
                tvPhone.setText(R.string.new_phone);
                tvForgetPwd.setVisibility(View.GONE);
                headTool.setTitleName(R.string.reset_phone);
                tvLogin.setText(R.string.confirm);
                break;
        }
    }

    @Override
    protected void initListener() {
        // The header's back action finishes the screen, and tapping the title does nothing.
        headTool.setToolClickListener(new HeadTool.OnToolClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onNameClick() {
            }
        });
    }

    /**
     * Login result for both password and SMS login. It keeps the token and user id through
     * BaseActivity, posts event 636 on EventBus, sends the "bind.service" broadcast, closes
     * WelcomeActivity, saves the token and phone in SPUtils, then finishes.
     */
    @Override
    public void onSuccess(UserBean b) {
        setToken(b.getAccessToken());
        setUserId(b.getId());
        Intent intent = new Intent();
        intent.setAction("bind.service");
        EventBus.getDefault().post(CartFrEvent.getInstance(636));
        this.sendBroadcast(intent);
        //关闭欢迎页面,防止继续返回欢迎页
        ActivityManagerUtils.getInstance().finishActivityclass(WelcomeActivity.class);
        SPUtils.put(getContext(),"accessToken",b.getAccessToken());
        SPUtils.put(getContext(), "user_account", b.getPhone());
        finish();
    }

    @Override
    public void onFalied(String message) {
        CustomToast.makeText(message);

    }

    /**
     * Shows a toast that the code was sent, then locks tvGet for a 60-second resend countdown.
     */
    @Override
    public void onSuccess() {
        CustomToast.makeText("发送成功");
        // Cancels any running countdown first, so two timers never write to tvGet at the same
        // time.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (tvGet != null) {
            tvGet.setEnabled(false);
        }
        // Ticks every 1000 ms for 60000 ms and shows whole seconds; for example, 42500 / 1000 = 42
        // gives "42S". onFinish enables tvGet again and restores its colour and text.
        mTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Checks tvGet because unbinding sets it to null while the timer may still be
                // running.
                if(tvGet !=null){
                    tvGet.setTextColor(getResources().getColor(R.color.text_color_50000000));
                    tvGet.setText(millisUntilFinished / 1000 + "S");
                }
            }
            public void onFinish() {
                if(tvGet !=null) {
                    tvGet.setEnabled(true);
                    tvGet.setTextColor(getResources().getColor(R.color.text_color_000000));
                    tvGet.setText("获取");
                }
            }
        }.start();
    }

    @Override
    public void onFailed(String message) {
        CustomToast.makeText(message);
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops ticks once the screen is gone. Setting the field to null keeps the
        // check in onSuccess() in step.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    /**
     * The password reset succeeded, so the screen shows a toast and closes.
     */
    @Override
    public void onMiditySuccess() {
        CustomToast.makeText("修改成功");
        finish();
    }

    @Override
    public void onMidityFailed(String message) {
        CustomToast.makeText(message);
    }

    /**
     * The phone change succeeded, so the screen shows a toast and closes.
     */
    @Override
    public void onUpdatePhoneSuccess() {
        CustomToast.makeText("修改成功");
        finish();
    }

    @Override
    public void onUpdatePhoneFailed(String message) {
        CustomToast.makeText(message);
    }

    /**
     * The progress and message hooks are left empty, so no indicator appears while requests run.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * A null bean leaves userPhone unchanged. Otherwise the username goes through
     * BlankUtil.getString before it is stored.
     */
    @Override
    public void onFindByUserIdSuccess(UserBean userBean) {
        if (userBean == null) {
            return;
        }
        userPhone = BlankUtil.getString(userBean.getUsername());
    }

    /**
     * A failed lookup is ignored, and userPhone keeps its previous value.
     */
    @Override
    public void onFindByUserIdFailed(String message) {

    }
}
