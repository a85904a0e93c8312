/*
 * Immutable record of a name, a level, a bitrate adjustment type and an option map. Unlike O_2, a
 * null map is kept as null.
 */
package com.opentok.android;

import java.util.Map;

public final class L_2 {
    public final String a;
    public final int b;
    public final MediaCodecVideoEncoder.BitrateAdjustmentType c;
    public final Map d;

    public L_2(String name, int level, MediaCodecVideoEncoder.BitrateAdjustmentType adjustmentType, Map options) {
        this.a = name;
        this.b = level;
        this.c = adjustmentType;
        this.d = options;
    }
}
