/*
 * Parameterless merchant type lookup; the View receives a MerchantType or a failure message.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.MerchantType;

public interface MerchantTypePresenter {

    void findType();

    interface View{
        void onFindMerchantTypeSuccess(MerchantType merchantType);

        void onFindMErchantFailed(String msg);
    }

}
