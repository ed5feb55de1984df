/*
 * Declares withdraw taking one String, with empty success or String failure.
 */
package com.melleria.shop.yz.haibe.presenter;

public interface WithdrawPresenter {
    void withdraw(String balance);
    interface View{
        void onWithdrawSuccess();
        void onWithdrawFailed(String errMsg);
    }
}
