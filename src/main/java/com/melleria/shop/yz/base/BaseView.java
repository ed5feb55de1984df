package com.melleria.shop.yz.base;

/**
 * 基类视图顶层接口
 */
public interface BaseView {

    void showProgress();

    void hideProgress();

    void showMessage(String message);
}
