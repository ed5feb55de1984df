/*
 * Declares an argument-free fetch yielding an InviteCodeBean.DataBean on success or a String on
 * failure.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.haibe.even.InviteCodeBean;

public interface InviteCodePresenter {
    void findMyInviteCode();
    interface View{
        void onFindInviteCodeSuccess(InviteCodeBean.DataBean code);
        void onFindInviteCodeFailed(String errMsg);
    }

}
