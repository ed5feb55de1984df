/*
 * Finds the device's first non-loopback IPv4 address by walking the network interfaces in the
 * order the system lists them, and falls back to the loopback text otherwise.
 */
package com.melleria.shop.yz.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 本机 IP（微信支付下单用）。
 */
public class IPUtil {

    /**
     * The first non-loopback IPv4 address of the device, "127.0.0.1" when there is none.
     */
    public static String GetNetIp() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // IPv6 addresses are skipped, so a device with only IPv6 gets the fallback.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // A failure while listing interfaces is logged and also ends in the fallback.
            LogUtil.e("GetNetIp: " + e);
        }
        return "127.0.0.1";
    }
}
