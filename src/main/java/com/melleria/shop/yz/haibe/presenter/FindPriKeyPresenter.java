/*
 * Declares a lookup by address string; each of the two callbacks delivers a single String.
 */
package com.melleria.shop.yz.haibe.presenter;

public interface FindPriKeyPresenter {
    void findPriKey(String address);

    interface View{
        void onFindSuccess(String priKey);
        void onFindFailed(String errMsg);
    }
}
