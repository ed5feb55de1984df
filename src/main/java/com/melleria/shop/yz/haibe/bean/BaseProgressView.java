/*
 * View contract adding progress display and message display to BaseView.
 */
package com.melleria.shop.yz.haibe.bean;

import com.melleria.shop.yz.base.BaseView;

public interface BaseProgressView extends BaseView {
    void showProgress();

    void hideProgress();

    void showMessage(String msg);
}
