/*
 * Lets the user change the login password. The user types the old password and the new one twice.
 * Tapping tv_send checks the pair and asks the presenter to change the password for the saved
 * account. On success the screen shows a toast and closes; on failure it shows the presenter's
 * message.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;

import butterknife.BindViews;
import butterknife.OnClick;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.presenter.ResetPwdPresenter;
import com.melleria.shop.yz.haibe.presenter.impl.ResetPwdPresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.util.SPUtils;

import java.util.List;

public class ResetPwdActivity extends BaseActivity implements ResetPwdPresenter.View {

    private CountDownTimer mTimer;
    private boolean isSending = false;

    /**
     * Order matters: index 0 is the old password, 1 the new one and 2 the confirmation. onClick
     * reads the fields by these positions.
     */
    @BindViews({R.id.ed_oldpwd,R.id.et_pwd1,R.id.et_pwd2})
    List<EditText> editTextList;

    ResetPwdPresenter resetPwdPresenter;

    @Override
    protected int setLayout() {
        return R.layout.activity_resetpwd;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initData() {
        resetPwdPresenter = new ResetPwdPresenterImpl(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int initTitle() {
        return R.string.resetpwd_title;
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

    @OnClick({R.id.tv_send})
    public void onClick(View view){
        String oldPwd = editTextList.get(0).getText().toString();
        String newPwd = editTextList.get(1).getText().toString();
        String resetNewPwd = editTextList.get(2).getText().toString();

        switch (view.getId()){
            case R.id.tv_send:
                if(check(newPwd,resetNewPwd)){
                    // The account comes from storage, with "" as the default; it is not typed on
                    // this screen.
                    String phone = (String) SPUtils.get(getContext(),"user_account","");
                    resetPwdPresenter.modifyPwd(phone,oldPwd,newPwd);
                }
                break;
        }


    }

    /**
     * Shows a toast and returns false at the first rule broken. The two entries must match, then
     * be at least 6 characters long, so "abc12" is rejected and "abc123" passes. The old password
     * is not checked here and goes to the presenter as typed.
     */
    private boolean check(String newPwd,String resetNewPwd){
        if (!newPwd.equals(resetNewPwd)){
            toast("密码不一致");
            return false;
        }
        if (newPwd.length() <= 5 || resetNewPwd.length() <= 5){
            toast("您输入的密码有误");
            return false;
        }
        return true;
    }


    /**
     * Called by the presenter when the change succeeds; the name follows the presenter's view
     * interface.
     */
    @Override
    public void onForgetSuccess() {
        toast("修改成功");
        finish();
    }

    @Override
    public void onForgetFailed(String s) {
        toast(s);
    }
}
