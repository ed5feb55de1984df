/*
 * Logout contract with a single no-argument method and no View callbacks.
 */
package com.melleria.shop.yz.presenter;

public interface LogoutPresenter {
    void userLogout();
}
