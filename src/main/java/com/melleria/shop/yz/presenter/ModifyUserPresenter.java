/*
 * User update from an Object-valued map, so entries need not be strings.
 */
package com.melleria.shop.yz.presenter;

import java.util.Map;

public interface ModifyUserPresenter {

    void modifyUser(Map<String,Object> map);

    interface View{
        void onModifySuccess();
        void onModifyFailed(String msg);

    }
}
