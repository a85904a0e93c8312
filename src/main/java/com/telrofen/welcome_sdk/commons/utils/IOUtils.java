/*
 * Finds a local IPv4 address by walking each network interface and its addresses in enumeration
 * order, and returns the first that qualifies.
 */
package com.telrofen.welcome_sdk.commons.utils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;

public class IOUtils {
    private static int counterA;
    private static int counterB = 1;

    /**
     * Returns the first non-loopback IPv4 address, or an empty string.
     */
    public static String getLocalIpAddress() {
        try {
            Iterator it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            counterB = (counterA + 81) % 128;
            while (it.hasNext()) {
                int i = 81 + counterA;
                counterB = i % 128;
                Iterator it2 = Collections.list(((NetworkInterface) it.next()).getInetAddresses()).iterator();
                if (i % 2 == 0) {
                    int i2 = 84 / 0;
                }
                while (it2.hasNext()) {
                    counterA = (counterB + 57) % 128;
                    InetAddress inetAddress = (InetAddress) it2.next();
                    // Loopback addresses are skipped. An address whose text contains ':' is taken
                    // as IPv6 and skipped too, so the first remaining IPv4 text is returned.
                    if (!inetAddress.isLoopbackAddress()) {
                        String hostAddress = inetAddress.getHostAddress();
                        int i3 = 1;
                        if (hostAddress.indexOf(':') < 0) {
                            i3 = 0;
                        }
                        if (i3 == 0) {
                            return hostAddress;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // any failure yields an empty address
        }
        // No matching address, or an exception while listing interfaces or addresses, gives the
        // empty string rather than null.
        return "";
    }
}
