/*
 * Immutable encoder record of a name, a level, an encoder priority, a bitrate adjustment type and
 * an option map. The constructor puts an empty HashMap in place of a null map, so d is never null,
 * and the adjustment type is stored in e.
 */
package com.opentok.android;

import java.util.HashMap;
import java.util.Map;

public final class O_2 {
    public final String a;
    public final int b;
    public final MediaCodecVideoEncoder$SupportedEncoderRecord$Priority c;
    public final MediaCodecVideoEncoder.BitrateAdjustmentType e;
    public final Map d;

    public O_2(String name, int level, MediaCodecVideoEncoder$SupportedEncoderRecord$Priority priority,
            MediaCodecVideoEncoder.BitrateAdjustmentType adjustmentType, Map options) {
        this.a = name;
        this.b = level;
        this.c = priority;
        this.e = adjustmentType;
        // Callers may pass null when there are no options.
        if (options == null) {
            options = new HashMap();
        }
        this.d = options;
    }
}
