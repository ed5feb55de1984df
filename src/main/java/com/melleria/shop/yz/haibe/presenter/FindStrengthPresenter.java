/*
 * Declares a paged query; both callbacks carry an is_refesh flag, plus a StrengthsBean.DataBean on
 * success or a String on failure.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.haibe.bean.StrengthsBean;

public interface FindStrengthPresenter {
    void onFindStrength(int page,boolean is_refesh);

    interface View{
        void onFindStrengthSuccess(StrengthsBean.DataBean details,boolean is_refesh);
        void onFindStrengthFailed(String errMsg,boolean is_refesh);
    }
}
