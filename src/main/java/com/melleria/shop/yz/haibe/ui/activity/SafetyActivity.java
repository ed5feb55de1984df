/*
 * Account-security menu. It shows the saved account number, refreshed each time the screen
 * resumes, and opens the matching screen for each row tapped. The exit row first asks the push
 * presenter to unbind the stored client id and then logs out. Its presenter callbacks and progress
 * hooks do nothing.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.presenter.BindPushPresenter;
import com.melleria.shop.yz.haibe.presenter.impl.BindPushPresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.util.SPUtils;

public class SafetyActivity extends BaseActivity implements BindPushPresenter.View {

    @BindView(R.id.tv_phone)
    TextView tvPhone;


    BindPushPresenter bindPushPresenter;

    @Override
    protected int setLayout() {
        return R.layout.activity_safety;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initData() {
        bindPushPresenter = new BindPushPresenterImpl(this);
    }

    /**
     * Refreshing here rather than in initData means a number changed in ResetAccountActivity
     * appears when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Concatenating with "" turns the stored value into text for the view.
        tvPhone.setText(""+ SPUtils.get(getContext(), "user_account",""));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int initTitle() {
        return R.string.safety_title;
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
    public void onBindSuccess() {

    }

    @Override
    public void onBindFailed() {

    }



    @OnClick({R.id.rl_phone,R.id.rl_pwd,R.id.rl_tpwd,R.id.rl_qrcode,R.id.rl_address,R.id.tv_exit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_phone:
                skipActivity(ResetAccountActivity.class);
                break;
            case R.id.rl_pwd:
                skipActivity(ResetPwdActivity.class);
                break;
            case R.id.rl_tpwd:
                skipActivity(TrActionPwdActivity.class);
                break;
            case R.id.rl_qrcode:
                skipActivity(MyQRCodeActivity.class);
                break;
            case R.id.rl_address:
                skipActivity(AddressManageActivity.class);
                break;
            case R.id.tv_exit:

                // Reads the "cid" entry with "" as the default. The unbind request is sent and
                // logout runs at once, without waiting for onBindSuccess or onBindFailed.
                bindPushPresenter.unBind(SPUtils.get(getContext(),"cid","").toString());

                logout();
                break;
        }


    }

}
