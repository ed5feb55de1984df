/*
 * User lookup by Integer id or with no argument; the View receives a UserBean or a failure
 * message.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.UserBean;

public interface UserInfoPresenter {

    void findByUserId(Integer id);

    void findByUserId();

    interface View {
        void onFindByUserIdSuccess(UserBean userBean);

        void onFindByUserIdFailed(String msg);

    }
}
