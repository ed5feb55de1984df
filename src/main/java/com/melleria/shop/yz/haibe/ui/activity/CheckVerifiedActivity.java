/*
 * Shows a rejected real-name verification result and lets the user retry by paying with the trade
 * password. initData reads the status and reason from the intent, loads the user, and fills in the
 * rejection text. Tapping retry either asks the user to set a trade password first or opens
 * PwdDialog. The password arrives back as a PayEvent and is passed to payStar, whose outcome is
 * shown as a toast.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.KeyPBean;
import com.melleria.shop.yz.haibe.bean.UserBean;
import com.melleria.shop.yz.haibe.even.DialogEvent;
import com.melleria.shop.yz.haibe.even.PayEvent;
import com.melleria.shop.yz.haibe.presenter.PayCheckFeePresenter;
import com.melleria.shop.yz.haibe.presenter.UserPresenter;
import com.melleria.shop.yz.haibe.presenter.impl.PayCheckFeePresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.UserPresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.haibe.ui.dialog.DialogShow;
import com.melleria.shop.yz.haibe.ui.dialog.PwdDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Describe: 审核字段人证信息
 */

public class CheckVerifiedActivity extends BaseActivity<PayEvent> implements UserPresenter.View, PayCheckFeePresenter.View{
    @BindView(R.id.tv_agein)
    TextView tvAgein;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.iv_passstatus)
    ImageView ivPassstatus;

    /**
     * Status extra from the launching intent; only the value "audit" changes the display.
     */
    String authstatus = "";
    UserPresenter userPresenter;
    /**
     * Set by onFindUserSuccess; stays null until the lookup returns, or for good if it fails.
     */
    UserBean.DataBean userBean;
    PayCheckFeePresenter payCheckFeePresenter;
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        payCheckFeePresenter = new PayCheckFeePresenterImpl(this);

        authstatus = getIntent().getStringExtra("authstatus");
        String tip = getIntent().getStringExtra("tip");

        userPresenter = new UserPresenterImpl(this);
        userPresenter.findUser();

        // "audit".equals tolerates a missing extra: a null status just leaves the icon unselected.
        ivPassstatus.setSelected("audit".equals(authstatus));

        new UserPresenterImpl(this).findUser();

        // The status text is fixed to "real-name verification not passed" whatever authstatus
        // holds; only the icon and the message vary.
        tvAgein.setVisibility(View.VISIBLE);
        tvStatus.setText("实名认证未通过");
        tvMessage.setText(tip);
    }

    @Override
    protected int initTitle() {
        return R.string.verified_title;
    }

    @Override
    protected void initWidget() {
    }

    @Override
    protected boolean initWhiteBarColor() {
        return true;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_check_verified;
    }

    @OnClick({R.id.tv_agein})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_agein:
                // While the user has not loaded, this check is skipped and the password dialog
                // opens directly. Request code 24 is the one onActivityResult matches.
                if (userBean != null &&!userBean.isHasChargePwd()){
                    DialogShow.dialog(getActivity(),"您还未设置交易密码","取消","去设置",24);
                    return;
                }
                Intent intent = new Intent(getContext(), PwdDialog.class);
                intent.putExtra("key","paySys");
                startActivity(intent);
                overridePendingTransition(R.anim.in_out,0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Handles the OK result for request code 24: a true "click" extra opens the trade password
        // setup screen, and this screen closes either way.
        if (resultCode == RESULT_OK && requestCode == 24) {
            if(data.getBooleanExtra("click",false)){
                skipActivity(TrActionPwdActivity.class);
            }
            finish();
        }
    }

    @Override
    @Subscribe
    public void onEventMainThread(PayEvent event) {
        // Event id 2 carries a KeyPBean holding the entered password. DialogEvent 1 is posted
        // before the payload is checked, so it goes out even when the password is null or empty
        // and no payment is made.
        if (event.getEventId() == 2) {
            EventBus.getDefault().post(DialogEvent.getInstance(1));
            KeyPBean keyPBean = (KeyPBean) event.getData();
            if(keyPBean == null){
                return;
            }
            if(TextUtils.isEmpty(keyPBean.getPwd())){
                return;
            }
            payCheckFeePresenter.payStar(keyPBean.getPwd());
        }
    }

    /**
     * The progress and message callbacks do nothing; results reach the user only through the
     * toasts below.
     */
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
    public void onFindUserSuccess(UserBean.DataBean data) {
        userBean = data;
    }

    @Override
    public void onFindUserFailed(String msg) {
        toast(msg);
    }

    @Override
    public void onPaySuccess() {
        toast("操作成功");
    }

    @Override
    public void onPayFailed(String msg) {
        toast(msg);
    }
}
