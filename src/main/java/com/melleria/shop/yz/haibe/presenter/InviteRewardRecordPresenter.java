/*
 * Declares an argument-free fetch whose View receives a List of InviteRewarBean.DataBean on
 * success or a String on failure.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.haibe.bean.InviteRewarBean;

import java.util.List;

public interface InviteRewardRecordPresenter {
    void findRecord();
    interface View{
        void onFindInviteRewardSuccess(List<InviteRewarBean.DataBean> dataBeanArrayList);
        void onFindInviteRewarFailed(String errMsg);
    }
}
