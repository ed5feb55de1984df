/*
 * Declares a paged lookup with an is_refresh flag; success returns a DownUser plus a flag, failure
 * only a String.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.haibe.bean.DownUser;

public interface DownUserPresenter {
    void findUser(int page,boolean is_refresh);
    interface View{
        void onFindDownUserSuccess(DownUser user,boolean is_refresh);
        void onFindDownUserFailed(String errMsg);
    }
}
