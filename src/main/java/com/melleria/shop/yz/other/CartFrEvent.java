/*
 * Defines cart event ids 630 to 636 and two factories that stamp an id, and optionally a payload,
 * onto a new event.
 */
package com.melleria.shop.yz.other;

import com.melleria.shop.yz.base.BaseEvent;

/**
 * 购物车相关事件
 */
public class CartFrEvent extends BaseEvent {

    public static final int CHANGE_NUM = 630; //修改购物车商品数量
    public static final int CHECK_ALL = 631; //修改全部选中
    public static final int NOT_CHECK_ALL = 632; //取消全选
    public static final int CHECK_COMMODITY = 633;//选中/不选中某个商品
    public static final int REMOVE_COMMODITY = 634;  //去除某个商品
    public static final int REFRESH = 635; //刷新购物车
    public static final int RESET = 636;//恢复

    /**
     * Leaves data unset, so receivers must not expect a payload on events built here.
     */
    public static CartFrEvent getInstance(int eventId) {
        CartFrEvent event = new CartFrEvent();
        event.setEventId(eventId);
        return event;
    }

    public static CartFrEvent getInstance(int eventId, Object data) {
        CartFrEvent event = new CartFrEvent();
        event.setEventId(eventId);
        event.setData(data);
        return event;
    }

}
