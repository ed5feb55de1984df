/*
 * Declares an argument-free fetch whose nested Area view, a BaseProgressView, receives a
 * CountryBean on success or a String on failure.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.haibe.bean.BaseProgressView;
import com.melleria.shop.yz.haibe.bean.CountryBean;

public interface GetAreaPresenter {
    void getArea();
    interface Area extends BaseProgressView {
        void onGetCitySuccess(CountryBean country);
        void onGetCityFailed(String err_msg);
    }
}
