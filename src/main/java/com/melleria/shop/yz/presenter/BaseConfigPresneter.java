/*
 * Queries a ConfigBean by string key; failure reaches the View through onFindConfigFalied with an
 * error text.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.ConfigBean;

public interface BaseConfigPresneter {
    void findByKey(String key);

    interface View {

        void onFindConfigSuccess(ConfigBean bean);

        void onFindConfigFalied(String error);
    }
}
