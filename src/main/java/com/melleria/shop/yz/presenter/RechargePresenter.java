/*
 * Two bill creators, oil and phone, each take amount, account and pay type as strings; both report
 * through one View carrying a RechargeBean.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.RechargeBean;

public interface RechargePresenter {

    void createOilBill(String recharge_amount, String oil_account, String pay_type);

    void createPhoneBill(String recharge_amount, String account, String pay_type);

    interface View {
        void createRechargeSuccess(RechargeBean rechargeBean);

        void createRechargeFailed(String msg);

    }
}
