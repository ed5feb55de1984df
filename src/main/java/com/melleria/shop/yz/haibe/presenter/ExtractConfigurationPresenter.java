/*
 * Declares an argument-free fetch whose View receives an ExtractConfiguration on success or a
 * String on failure.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.haibe.bean.ExtractConfiguration;

public interface ExtractConfigurationPresenter {
    void findBalanceWalle();
    interface View{
        void onFindBalanceWalleSuccess(ExtractConfiguration configuration);
        void onFindBalanceWalleFailed(String errMsg);
    }
}
