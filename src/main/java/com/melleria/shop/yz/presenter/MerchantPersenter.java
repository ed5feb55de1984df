/*
 * Two lookups by int id, one for Merchant and one for MerchantCardTrick; the View overloads its
 * success callback by result type and shares one failure callback.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.Merchant;
import com.melleria.shop.yz.entity.MerchantCardTrick;

public interface MerchantPersenter {

    void findMerchant(int id);

    void findMerchantCardTrick(int id);

    interface View{
        void onFindMerchantSuccess(Merchant merchant);
        void onFindMerchantSuccess(MerchantCardTrick trick);
        void onFindMerchantFailed(String msg);
    }
}
