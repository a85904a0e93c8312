package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Point;

public class QuadUtils {

    // Area of the polygon through the given corners (shoelace formula).
    public static int getArea(Point[] quad) {
        int twiceArea = 0;
        for (int i = 0; i < quad.length; i++) {
            Point current = quad[i];
            Point next = quad[(i + 1) % quad.length];
            twiceArea += current.x * next.y - next.x * current.y;
        }
        return Math.abs(twiceArea) / 2;
    }
}
