/*
 * Card lookup by int user id; the View receives a UserCard or a failure message.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.UserCard;

public interface UserCardPresenter {

    void findUserCard(int userId);

    interface View {
        void onFindUserCardSuccess(UserCard userCard);

        void onFindUserCardFailed(String msg);
    }

}
