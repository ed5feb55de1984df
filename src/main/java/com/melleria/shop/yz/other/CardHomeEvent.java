/*
 * Builds card-home events tagged with an integer id, with or without an attached data object,
 * through two static factories.
 */
package com.melleria.shop.yz.other;

import com.melleria.shop.yz.base.BaseEvent;

public class CardHomeEvent extends BaseEvent {

    /**
     * This is the only event id this class defines.
     */
    public static final int LOCATION = 30001;

    public static CardHomeEvent getInstance(int eventId) {
        CardHomeEvent event = new CardHomeEvent();
        event.setEventId(eventId);
        return event;
    }

    public static CardHomeEvent getInstance(int eventId, Object data) {
        CardHomeEvent event = new CardHomeEvent();
        event.setEventId(eventId);
        event.setData(data);
        return event;
    }
}
