/*
 * Declares an update submitting one ModityUserBean, with an empty success callback and a String
 * failure.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.haibe.bean.ModityUserBean;

public interface ModityUserPresenter {
    void modityUser(ModityUserBean modityUserBean);

    interface View{
        void onModitySuccess();
        void onModityFailed(String err_msg);
    }
}
