/*
 * Declares a push service that inherits all behaviour from the SDK's PushService.
 */
package com.melleria.shop.yz.haibe.service;

import com.igexin.sdk.PushService;

public class DigPushService extends PushService {
}
