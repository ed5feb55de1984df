/*
 * Lookup by user from string parameters; the View receives a MerchantCardType on success or a
 * failure message.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.MerchantCardType;

import java.util.Map;

public interface MerchantCardTypePresenter {
    void findByUser(Map<String,String> map);

    interface View{
        public void onFindByUserSuccess(MerchantCardType cardBean);
        void onFindByUserFailed(String msg);

    }
}
