/*
 * Immutable record of a name, a level, a decoder priority and an option map. A null map is
 * replaced with an empty HashMap, so d is never null.
 */
package com.opentok.android;

import java.util.HashMap;
import java.util.Map;

public final class E_2 {
    public final String a;
    public final int b;
    public final MediaCodecVideoDecoder$SupportedDecoderRecord$Priority c;
    public final Map d;

    public E_2(String name, int level, MediaCodecVideoDecoder$SupportedDecoderRecord$Priority priority, HashMap options) {
        this.a = name;
        this.b = level;
        this.c = priority;
        // Readers of d need no null check.
        if (options == null) {
            options = new HashMap();
        }
        this.d = options;
    }
}
