/*
 * Registration screen that reads a phone number, an SMS code and a password and hands them to
 * RegisterPresenter, reporting the outcome with a toast. The generated binding class binds the
 * inputs, and initData creates the presenter with this as its view.
 */
package com.melleria.shop.yz.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseActivity;
import com.melleria.shop.yz.model.RegisterParam;
import com.melleria.shop.yz.presenter.RegisterPresenter;
import com.melleria.shop.yz.presenter.impl.RegisterPresenterImpl;
import com.melleria.shop.yz.util.CustomToast;

public class RegisteredActivity extends BaseActivity implements RegisterPresenter.View {
    @BindView(R.id.etPhoen)
    EditText etPhone;
    @BindView(R.id.etSMS)
    EditText etSMS;
    @BindView(R.id.etPwd)
    EditText etPwd;

    private RegisterPresenter registerPresenter;
    @Override
    protected int getViewId() {
        return R.layout.activity_registered;
    }

    @Override
    protected void initData() {
        // The presenter receives this view and a true flag, passed as is.
        registerPresenter = new RegisterPresenterImpl(this,true);
    }

    @Override
    protected void initWidget() {
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.tvRegistered})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tvRegistered:
                // The fields are sent without any check here; the second argument of RegisterParam
                // is an empty string, and the request goes through the presenter's login method.
                String phone = etPhone.getText().toString();
                String SMS = etSMS.getText().toString();
                String Pwd = etPwd.getText().toString();
                RegisterParam param = new RegisterParam(phone,"",Pwd,SMS);
                registerPresenter.login(param);
                break;
        }
    }

    @Override
    public void onSuccess() {
        CustomToast.makeText("注册成功");
    }

    @Override
    public void onFailed(String msg) {
        CustomToast.makeText(msg);
    }

    /**
     * Progress and message callbacks from the presenter are ignored on this screen.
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
}
