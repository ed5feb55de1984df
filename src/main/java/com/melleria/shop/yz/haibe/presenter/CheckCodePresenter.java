/*
 * Declares a check taking code and phone strings, reporting empty success or a String failure.
 */
package com.melleria.shop.yz.haibe.presenter;

public interface CheckCodePresenter {
    void check(String code,String phone);

    interface View{
        void onCheckSuccess();
        void onCheckFailed(String err_msg);
    }
}
