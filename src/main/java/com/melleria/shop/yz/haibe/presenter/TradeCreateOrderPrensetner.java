/*
 * Declares order creation from four strings beside three String constants; the BaseView-derived
 * View gets empty success, or a String and int code on failure.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.base.BaseView;

public interface TradeCreateOrderPrensetner {
    String TRADE_ALL = "ALL";
    String TRADE_ALI = "ALIPAY";
    String TRADE_WECHAT = "WECHAT";
    void createOrder(String price, String shell, String type, String password);
    interface View extends BaseView {
        void createSuccess();
        void createFailed(String err_msg,int code);

    }
}
