/*
 * Holds a rotation in degrees and a mirrored flag, both used by the frame listener.
 */
package com.opentok.android;

public final class RotationInfo {
    public int degrees;
    public boolean mirrored;
}
