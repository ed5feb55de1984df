/*
 * Declares a paged query with a from string and an isRefresh flag; success returns a WelleBean
 * plus a flag, failure a String.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.haibe.bean.WelleBean;

public interface WellePresenter {
     void findWelle(int page,String from,boolean isRefresh);
    interface View{
        void onFindWelleSuccess(WelleBean welle,boolean is_refresh);
        void onFindWelleFailed(String errMsg);
    }
}
