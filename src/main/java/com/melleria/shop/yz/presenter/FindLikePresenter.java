/*
 * Fetches a LikeCommodity either with no arguments or with a count and an isAdd flag; the success
 * callback also takes an isAdd flag.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.LikeCommodity;

public interface FindLikePresenter {

    void findLike();

    void findLike(int count, boolean isAdd);

    interface View {

        void onFindLikeSuccess(LikeCommodity commodity, boolean isAdd);

        void onFindLikeFailed(String error);
    }
}
