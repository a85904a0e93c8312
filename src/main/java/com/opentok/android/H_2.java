package com.opentok.android;

/**
 * Mutable slot for one Exception, which K_2 fills when release fails.
 */
public final class H_2 {
    public Exception a;
}
