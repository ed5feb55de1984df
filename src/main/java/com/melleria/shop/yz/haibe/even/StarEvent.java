package com.melleria.shop.yz.haibe.even;

public class StarEvent extends BaseEvent {

    public static final int REFRESH=1;

    /**
     * Returns a DialogEvent carrying the given id.
     */
    public static DialogEvent getInstance(int id) {
        DialogEvent event=new DialogEvent();
        event.setEventId(id);
        return event;
    }
}
