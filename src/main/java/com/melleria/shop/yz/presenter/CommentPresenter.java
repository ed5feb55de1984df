/*
 * Finds comments from string parameters, with an overload that also takes an isLoadMore flag;
 * onCommentSuccess carries such a flag alongside the Comment.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.Comment;

import java.util.Map;

public interface CommentPresenter {

    void findByCommodityId(Map<String , String> params);

    void findByCommodityId(Map<String , String> params , boolean isLoadMore);

    interface View {

        void onCommentSuccess(Comment comment  , boolean isLoadMore);

        void onCommentFailed(String error);
    }
}
