/*
 * Declares a paged query filtered by an int type; both View callbacks also carry an is_refresh
 * flag.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.haibe.bean.BalanceBean;

public interface BalanceHistoryPresenter {
    /**
     * Three int codes declared beside the query: -1, 1 and 2.
     */
    int ALL = -1;
    int ADD = 1;
    int SUB = 2;
    void findBalanceHistory(int type,int page,boolean is_refresh);
    interface View{
        void onFindSuccess(BalanceBean.DataBean balance,boolean is_refresh);
        void onFindFailed(String err_msg,boolean is_refresh);
    }

}
