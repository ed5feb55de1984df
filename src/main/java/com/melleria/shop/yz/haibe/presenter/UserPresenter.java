/*
 * Declares an argument-free fetch; its BaseView-derived View gets a UserBean.DataBean on success
 * or a String on failure.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.base.BaseView;
import com.melleria.shop.yz.haibe.bean.UserBean;

public interface UserPresenter {
    void findUser();
    interface View extends BaseView {
        void onFindUserSuccess(UserBean.DataBean user);
        void onFindUserFailed(String errMsg);
    }
}
