/*
 * getInstance() returns a new event carrying the given id; CLOSE (1) is the only id defined here.
 */
package com.melleria.shop.yz.haibe.even;

/**
 * The same number is also used by other event classes here, so an id means something only together
 * with its event class.
 */
public class DialogEvent extends BaseEvent {
    public static DialogEvent getInstance(int id) {
        DialogEvent dialogEvent=new DialogEvent();
        dialogEvent.setEventId(id);
        return dialogEvent;
    }

    public static final int CLOSE=1;

}
