/*
 * getInstance() returns a new event with the given id. PAY, PAY_SUCCESS and SETTING_PWD_OK are the
 * defined ids, numbered 1 to 3.
 */
package com.melleria.shop.yz.haibe.even;

public class PayEvent extends BaseEvent {

    public static final int PAY=1;
    public static final int PAY_SUCCESS=2;
    public static final int SETTING_PWD_OK=3;
    public static PayEvent getInstance(int id) {
        PayEvent event=new PayEvent();
        event.setEventId(id);
        return event;
    }
}
