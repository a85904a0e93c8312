/*
 * Fixed set of six event names, each mapped to the same value 1.
 */
package com.bravirex.sdk_components.socket;

import java.util.HashMap;

class Socket$1 extends HashMap<String, Integer> {
    public Socket$1() {
        Integer num = 1;
        put("connect", num);
        put("connect_error", num);
        put("disconnect", num);
        put("disconnecting", num);
        put("newListener", num);
        put("removeListener", num);
    }
}
