/*
 * Declares modifyPwd and forgetPwd, each taking three strings; one View with empty success and
 * String failure serves the interface.
 */
package com.melleria.shop.yz.haibe.presenter;

public interface ResetPwdPresenter {
      void modifyPwd(String oldPwd,String newPwd,String code);
      void forgetPwd(String phone,String newPwd,String code);
    interface View{
        void onForgetSuccess();
        void onForgetFailed(String err_msg);
    }

}
