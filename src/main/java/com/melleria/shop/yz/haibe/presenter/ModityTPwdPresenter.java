/*
 * Declares a change taking three strings, with an empty success callback and a String failure.
 */
package com.melleria.shop.yz.haibe.presenter;

public interface ModityTPwdPresenter {
    void modityTPwd(String oldPwd,String newPwd,String code);
    interface View{
        void onModityFailed(String err_msg);
        void onModitySuccess();
    }

}
