package com.melleria.shop.yz.haibe.even;

/**
 * 海贝事件基类，与商城的事件基类相同（eventId + data）。
 */
public class BaseEvent extends com.melleria.shop.yz.base.BaseEvent {
}
