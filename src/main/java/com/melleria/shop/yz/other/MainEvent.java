/*
 * Main-screen events carry an id from 13001 to 13003 and either a generic data object or a
 * separate client id string.
 */
package com.melleria.shop.yz.other;

import com.melleria.shop.yz.base.BaseEvent;

public class MainEvent extends BaseEvent {

    public static final int BIND = 13001;
    public static final int TO_CART_FRAGMENT = 13002;
    public static final int TO_HOME_FRAGMENT = 13003;

    /**
     * Package-private and filled only by the String constructor or the setter; neither factory
     * sets it.
     */
    String clicentId;

    public static MainEvent getInstance(int eventId) {
        MainEvent event = new MainEvent();
        event.setEventId(eventId);
        return event;
    }

    public static MainEvent getInstance(int eventId, Object data) {
        MainEvent event = new MainEvent();
        event.setEventId(eventId);
        event.setData(data);
        return event;
    }

    public MainEvent() {

    }

    public String getClicentId() {
        return clicentId;
    }

    public void setClicentId(String clicentId) {
        this.clicentId = clicentId;
    }

    /**
     * Sets only the client id, leaving the event id and data at whatever BaseEvent starts with.
     */
    public MainEvent(String clicentId) {
        this.clicentId = clicentId;
    }
}
