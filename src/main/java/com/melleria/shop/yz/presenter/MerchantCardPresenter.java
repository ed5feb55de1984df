/*
 * Merchant card lookup by parameters and merchant id, with an overload that adds a load flag;
 * success also carries an int type and the load flag.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.MerchantCard;

import java.util.Map;

public interface MerchantCardPresenter {

    void findMerchantCard(Map<String, String> map, int merchantId);

    void findMerchantCard(Map<String, String> map, int merchantId, boolean load);

    interface View {
        void findMerchantCardSuccess(MerchantCard merchantCard, int type, boolean load);

        void findMerchantCardFailed(String msg);
    }
}
