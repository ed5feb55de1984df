/*
 * Declares a query taking a page number and page size, answered with an InviteHistory or a String
 * on failure.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.haibe.bean.InviteHistory;

public interface InviteHistoryPresenter {
    void findHistory(int pagenum,int pagesize);
    interface View{
        void onFindInviteHistorySuccess(InviteHistory history);
        void onFindInviteHistoryFailed(String errMsg);
    }
}
