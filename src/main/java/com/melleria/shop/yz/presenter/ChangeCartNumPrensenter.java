/*
 * Sets a cart line's quantity or deletes several cart ids, then reports an int cart id or an
 * error.
 */
package com.melleria.shop.yz.presenter;

import java.util.List;

public interface ChangeCartNumPrensenter {

    void changeNum(int cartId, int num);

    void del(List<Integer> ids);

    interface View {

        void onChangeSuccess(int cartId);

        void onChangeFailed(String error);
    }
}
