/*
 * Declares a paged lookup by type string and page number; the View gets a ContentBean list on
 * success or a String on failure.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.haibe.bean.ArticleBean;

import java.util.List;

public interface ArticlePresenter {
    void onFind(String type,int page);
    interface View{
        void onFindArticSuccess(List<ArticleBean.DataBean.ContentBean> contents);
        void onFindArticFailede(String err_msg);
    }
}
