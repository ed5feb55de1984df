/*
 * Mutable holder that pairs an int event id with an optional payload of any type.
 */
package com.melleria.shop.yz.base;

/**
 * EventBus 事件基类：事件 id 加可选数据。
 */
public class BaseEvent {
    private int eventId;
    /**
     * Untyped, so receivers must cast it to whatever the sender stored; null when unset.
     */
    private Object data;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
