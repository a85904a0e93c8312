package com.telrofen.recogkitandroid;

import android.graphics.PointF;

// A face found by the native detectors: its box, head pose and five landmarks, filled in by native code.
public class Face {
    public Rect rect;
    public float yaw;
    public float roll;
    public float pitch;
    public PointF rightEye;
    public PointF leftEye;
    public PointF noseTip;
    public PointF rightMouthCorner;
    public PointF leftMouthCorner;

    // Face box in bitmap pixels.
    public static class Rect {
        public float x;
        public float y;
        public float width;
        public float height;
    }
}
