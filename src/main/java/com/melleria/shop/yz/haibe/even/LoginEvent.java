/*
 * getInstance() returns a new event with the given id, unchecked; the three defined ids run from
 * 1001 to 1003.
 */
package com.melleria.shop.yz.haibe.even;

public class LoginEvent extends BaseEvent {

    public static final int LOGIN_SUCCESS=1001;
    public static final int REGISTERED_SUCCESS=1002;
    public static final int TO_REGISTERED=1003;
    public static LoginEvent getInstance(int id) {
        LoginEvent event=new LoginEvent();
        event.setEventId(id);
        return event;
    }
}
