package com.opentok.android;

/**
 * Immutable holder for a single boolean flag set at construction.
 */
public final class Z_2 {
    public final boolean a;

    public Z_2(boolean enabled) {
        this.a = enabled;
    }
}
