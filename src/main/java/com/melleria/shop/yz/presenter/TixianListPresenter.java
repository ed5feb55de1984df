/*
 * Paged list lookup by page number with a load flag, which the success callback also takes.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.TixianBean;

public interface TixianListPresenter {

    void findList(int page, boolean load);

    interface View {
        void onFindSuccess(TixianBean tixianBean, boolean load);

        void onFindFailed(String msg);
    }
}
