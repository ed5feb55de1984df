/*
 * Declares an argument-free rank fetch; its BaseView-derived View gets a StarRankBean.DataBean on
 * success or a String on failure.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.base.BaseView;
import com.melleria.shop.yz.haibe.bean.StarRankBean;

public interface StarRankPresenter {
    void getRank();
    interface View extends BaseView {
         void onFindRankSuccess(StarRankBean.DataBean data);
         void onFindRankFailed(String errMsg);
    }
}
