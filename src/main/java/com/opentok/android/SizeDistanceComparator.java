/*
 * Sorts sizes by the sum of their width and height distances from a target, nearest first.
 */
package com.opentok.android;

import android.util.Size;

import java.util.Comparator;

public final class SizeDistanceComparator implements Comparator {
    public final int targetWidth;
    public final int targetHeight;

    public SizeDistanceComparator(int targetWidth, int targetHeight) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Size size1 = (Size)o1;
        Size size2 = (Size)o2;
        int w1Dist = Math.abs(size1.getWidth() - this.targetWidth);
        int h1Dist = Math.abs(size1.getHeight() - this.targetHeight);
        int totalDist1 = w1Dist + h1Dist;
        int w2Dist = Math.abs(size2.getWidth() - this.targetWidth);
        int h2Dist = Math.abs(size2.getHeight() - this.targetHeight);
        int totalDist2 = w2Dist + h2Dist;
        // Example with target 640x480: 640x360 scores 0 + 120 = 120 and 1280x720 scores 640 + 240
        // = 880, so 640x360 comes first.
        return totalDist1 - totalDist2;
    }
}
