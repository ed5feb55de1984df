/*
 * Comment submission from a CommentParam; the View gets a bare success or a failure message.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.model.CommentParam;

public interface WriteCommentPrensenter {

    void addComment(CommentParam commentParam);

    interface View{
        void onAddCommentSuccess();
        void onAddCommentFailed(String msg);
    }
}
