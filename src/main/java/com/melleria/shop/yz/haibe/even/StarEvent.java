package com.melleria.shop.yz.haibe.even;

public class StarEvent extends BaseEvent {

    public static final int REFRESH=1;

    /**
     * Returns a StarEvent carrying the given id.
     */
    public static StarEvent getInstance(int id) {
        StarEvent event=new StarEvent();
        event.setEventId(id);
        return event;
    }
}
