/*
 * Paged list lookup by page number and int agent, with a load flag that the success callback also
 * takes.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.AgentBean;

public interface OAgentPresenter {
    void findList(int page, int agent, boolean load);

    interface View {
        void onFindSuccess(AgentBean agentBean, boolean load);

        void onFindFailed(String msg);
    }
}
