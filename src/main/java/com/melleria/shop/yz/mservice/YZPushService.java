/*
 * Runs the com.igexin PushService unchanged, inheriting all its behavior with no overrides.
 */
package com.melleria.shop.yz.mservice;

import com.igexin.sdk.PushService;

public class YZPushService extends PushService {
}
