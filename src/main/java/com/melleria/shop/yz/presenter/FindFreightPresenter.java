/*
 * Fetches freight as a FreightBean; the isHome flag appears both in the request and in the success
 * callback.
 */
package com.melleria.shop.yz.presenter;

import com.melleria.shop.yz.entity.FreightBean;

public interface FindFreightPresenter {

    void findFreight(boolean isHome);

    interface View {

        void onFindFreightSuccess(FreightBean freight, boolean isHome);

        void onFindFreightFailed(String error);
    }
}
