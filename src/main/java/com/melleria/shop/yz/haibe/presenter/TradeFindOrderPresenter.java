/*
 * Declares a lookup by star id string; the BaseView-derived View receives a StarOrderBean, or a
 * String plus an int code on failure.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.base.BaseView;
import com.melleria.shop.yz.haibe.bean.StarOrderBean;

public interface TradeFindOrderPresenter {
    void findOrder(String starId);
    interface View extends BaseView {
        void onFindSuccess(StarOrderBean order);
        void onFindFailed(String err_msg, int code);
    }
}
