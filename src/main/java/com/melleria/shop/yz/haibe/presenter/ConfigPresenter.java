/*
 * Declares a lookup keyed by a type string; success returns a ConfigBean together with a type
 * string, failure a String.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.haibe.bean.ConfigBean;

public interface ConfigPresenter {
     void onGetBlletin(String bulletinType);

    interface View{
        void onFindBulletinSuccess(ConfigBean config,String type);
        void onFindBulletinFailed(String errMsg);
    }
}
