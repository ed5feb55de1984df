/*
 * Two login routes, by LoginParam or by LoginBySmsParam, share one View whose success callback
 * carries the UserBean and whose failure callback carries a message.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.UserBean;
import com.melleria.shop.yz.model.LoginBySmsParam;
import com.melleria.shop.yz.model.LoginParam;

public interface LoginPresenter {

    void loginByPwd(LoginParam loginParam);
    void loginBySmsParam(LoginBySmsParam loginBySmsParam);
    interface View{
        void onSuccess(UserBean userBean);
        void onFalied(String msg);
    }

}
