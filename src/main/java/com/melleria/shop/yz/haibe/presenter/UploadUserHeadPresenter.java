/*
 * Declares changeHead for a user id string, with empty success or String failure.
 */
package com.melleria.shop.yz.haibe.presenter;

public interface UploadUserHeadPresenter {
    void changeHead(String user_id);

    interface View{
        void onChangeSuccess();
        void onChangeFailed(String err_msg);
    }
}
