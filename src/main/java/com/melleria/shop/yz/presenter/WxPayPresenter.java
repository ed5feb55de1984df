/*
 * Payment request from an Object-valued map; the View receives a WxPayBean on success or a failure
 * message.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.WxPayBean;

import java.util.Map;

public interface WxPayPresenter {

    /**
     * Interface fields are implicitly public static final, so these are readable through any
     * implementer.
     */
    String WX_KEY = "YOUR_WX_APP_ID";
    String APP_SECRET = "YOUR_WX_APP_SECRET";


    void toPay(Map<String, Object> map);

    interface View {
        void onWxPaySuccess(WxPayBean wxPayBean);
        void onWxPayFailed(String msg);
    }
}
