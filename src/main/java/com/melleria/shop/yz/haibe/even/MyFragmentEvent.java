/*
 * getInstance() wraps the given id in a new event; RESET_USER_HEAD (4001) is the only id defined
 * here.
 */
package com.melleria.shop.yz.haibe.even;

public class MyFragmentEvent extends BaseEvent {
    public static MyFragmentEvent getInstance(int id) {
        MyFragmentEvent event=new MyFragmentEvent();
        event.setEventId(id);
        return event;
    }

    public static final int RESET_USER_HEAD=4001;

}
