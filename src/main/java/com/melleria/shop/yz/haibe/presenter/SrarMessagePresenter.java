/*
 * Declares a paged query by int type; the BaseView-derived View gets MsgBean.DataBean and
 * is_refresh on success, or a String, page and is_refresh on failure.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.base.BaseView;
import com.melleria.shop.yz.haibe.bean.MsgBean;

public interface SrarMessagePresenter {
    void findMessage(int type,int page,boolean is_refresh);
    interface View extends BaseView {
        void onFindSuccess(MsgBean.DataBean data,boolean is_refresh);
        void onFindFailed(String err_msg,int page,boolean is_refresh);
    }
}
