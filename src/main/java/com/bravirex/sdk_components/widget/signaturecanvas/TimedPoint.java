/*
 * Touch sample with view coordinates and the millisecond timestamp that NotepadView uses to
 * compute velocity.
 */
package com.bravirex.sdk_components.widget.signaturecanvas;

public final class TimedPoint {
    public final long timestamp;
    public final float x;
    public final float y;

    public TimedPoint(float x, float y, long timestamp) {
        this.x = x;
        this.y = y;
        this.timestamp = timestamp;
    }
}
