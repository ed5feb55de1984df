/*
 * Fetches LikeSearch items for a category string; the View declares only a success callback and no
 * failure path.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.LikeSearch;

import java.util.List;

public interface FindLikeSerarchPresenter {

    void findLikeSerach(String category);

    interface View {

        void findLikeSerachSuccess(List<LikeSearch.DataBean> items);
    }
}
