/*
 * Declares a paged query by type string; success hands the View a BalanceWalle plus is_refresh,
 * failure only a String.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.haibe.bean.BalanceWalle;

public interface BalanceWallePresenter {
    void findBalanceWalle(String type,int page,boolean is_refresh);
    interface View{
        void onFindBalanceWalleSuccess(BalanceWalle walle,boolean is_refresh);
        void onFindBalanceWalleFailed(String errMsg);
    }
}
