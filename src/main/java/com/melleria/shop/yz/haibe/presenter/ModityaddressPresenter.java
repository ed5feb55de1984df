/*
 * Declares add, modity, del and modityDefault calls, taking a map, an id, or both, reporting
 * through one View with empty success and String failure.
 */
package com.melleria.shop.yz.haibe.presenter;

import java.util.Map;

public interface ModityaddressPresenter {
    void add( Map<String,Object> map);
    void modity(String id, Map<String,Object> map);
    void del(String id);
    void modityDefault(String id);
    interface View{
        void onModitySuccess();
        void onModityFailed(String err_msg);
    }




}
