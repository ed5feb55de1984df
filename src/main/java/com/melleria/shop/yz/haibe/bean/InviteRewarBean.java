package com.melleria.shop.yz.haibe.bean;

import java.util.List;

/**
 * Reply of user/inviteRewardRecord: the invite reward records.
 */
public class InviteRewarBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One reward record; same fields as an invited user of InviteHistory.
     */
    public static class DataBean extends InviteHistory.DataBean.InviteUserListBean {
    }
}
