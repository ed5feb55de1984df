/*
 * Declares a reset taking two phone strings and a code, with empty success or a String failure.
 */
package com.melleria.shop.yz.haibe.presenter;

public interface ResetPhonePresenter {
    void resetPhone(String phone1,String phone2,String code);
    interface View{
        void onResetPhoneSuccess();
        void onResetFailed(String err_msg);
    }
}
