/*
 * Declares an argument-free token fetch answered with a VerifiedReal on success or a String on
 * failure.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.haibe.bean.VerifiedReal;

public interface RealAuthPresenter {
    void getRealAuthToken();

    interface View{
        void onGetTokenSuccess(VerifiedReal realAuth);
        void onGetTokenFailed(String errMsg);
    }
}
