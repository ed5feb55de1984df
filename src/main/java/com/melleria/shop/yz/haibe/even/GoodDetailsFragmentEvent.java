/*
 * getInstance() returns a fresh event carrying the given id. BUY (1) and REFRESH (2) are the ids
 * defined here, and the id is not checked.
 */
package com.melleria.shop.yz.haibe.even;

public class GoodDetailsFragmentEvent extends BaseEvent {
    public static GoodDetailsFragmentEvent getInstance(int id) {
        GoodDetailsFragmentEvent goodDetailsFragmentEvent=new GoodDetailsFragmentEvent();
        goodDetailsFragmentEvent.setEventId(id);
        return goodDetailsFragmentEvent;
    }

    public static final int BUY=1;
    public static final int REFRESH=2;

}
