/*
 * User notice lookup from string parameters, with an overload that adds a load flag, plus
 * readNotice, which takes a List of Integer and has no matching View callback.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.NoticesBean;

import java.util.List;
import java.util.Map;

public interface NoticePresenter {

    void findUserNotice(Map<String, String> map);

    void findUserNotice(Map<String, String> map, boolean load);

    void readNotice(List<Integer> list);

    interface View {
        void findNoticesSuccess(NoticesBean noticesBean, boolean load);

        void findNoticesFailed(String msg);
    }
}
