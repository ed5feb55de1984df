/*
 * Request built from a string map; the View gets a bare success or a failure message.
 */
package com.melleria.shop.yz.presenter;

import java.util.Map;

public interface TixianPresenter {

    void tixian(Map<String,String> map);

    interface View{
        void onTSuccess();
        void onTFailed(String msg);
    }
}
