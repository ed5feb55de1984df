/*
 * Parameterless NoticeNum lookup; the View receives the NoticeNum on success or a failure message.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.NoticeNum;

public interface NoticNumPresenter {

    void findNoticNum();

    interface View{
        void findNoticNumSuccess(NoticeNum noticeNum);
        void findNoticNumFailed(String msg);
    }

}
