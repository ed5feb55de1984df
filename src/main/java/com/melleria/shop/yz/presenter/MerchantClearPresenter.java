/*
 * Lookup keyed by a wxCode string; the View gets a MerchantScan on success, or an int error code
 * instead of a message.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.MerchantScan;

public interface MerchantClearPresenter {

    void findMerchantClear(String wxCode);

    interface View{
        void onFindMerchantClearSuccess(MerchantScan merchantScan);
        void onFindMerchantClearFailed(int error);
    }
}
