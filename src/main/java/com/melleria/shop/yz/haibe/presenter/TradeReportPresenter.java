/*
 * Declares a query taking an int type, an int page and a hash string; the BaseView-derived View
 * gets a TradeReportBean.DataBean, or a String and int code.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.base.BaseView;
import com.melleria.shop.yz.haibe.bean.TradeReportBean;

public interface TradeReportPresenter {
    void onFindReport(int type,int page,String star_hash);

    interface View extends BaseView {
        void onSuccess(TradeReportBean.DataBean data);
        void onFailed(String err_msg,int code);
    }
}
