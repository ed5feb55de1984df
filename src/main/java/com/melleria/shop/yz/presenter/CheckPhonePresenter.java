/*
 * Queries a phone number and returns a string result or an error.
 */
package com.melleria.shop.yz.presenter;

public interface CheckPhonePresenter {

    void query(String phone);

    interface View {

        void querySuccess(String str);

        void queryFailed(String error);
    }
}
