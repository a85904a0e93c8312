package com.opentok.android;

/**
 * Holds one long; the constructor keeps only its first argument.
 */
public final class G_2 {
    public final long a;

    public G_2(long timestamp, long systemTime, long monotonicTime) {
        this.a = timestamp;
    }
}
