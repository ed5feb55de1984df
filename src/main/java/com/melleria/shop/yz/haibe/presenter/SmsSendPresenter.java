/*
 * Declares send of a phone string with an int type beside four int constants (1, 2, 6, 5); both
 * callbacks take no arguments.
 */
package com.melleria.shop.yz.haibe.presenter;

public interface SmsSendPresenter {
    int REGISTERED = 1;
    int RESET_PWD = 2;
    int RESET_PAY_PWD = 6;
    int RESET_PHONE = 5;
    void send(String phone,int type);
    interface View{
        void onSendSuccess();
        void onSendFailed();
    }
}
