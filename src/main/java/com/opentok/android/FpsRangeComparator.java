/*
 * Orders frame-rate ranges so that low minimums and upper bounds near the target sort first.
 */
package com.opentok.android;

import android.util.Range;

import java.util.Comparator;

public final class FpsRangeComparator implements Comparator {
    public final int target;

    public FpsRangeComparator(int target) {
        this.target = target;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Range r1 = (Range)o1;
        Range r2 = (Range)o2;
        int r1Min = (Integer)r1.getLower();
        int r1Max = (Integer)r1.getUpper();
        // Example with target 30: [15,30] scores 15 + 0 = 15 and [30,30] scores 30 + 0 = 30, so
        // [15,30] sorts first.
        int r1Score = r1Min + Math.abs(r1Max - this.target);
        int r2Min = (Integer)r2.getLower();
        int r2Max = (Integer)r2.getUpper();
        int r2Score = r2Min + Math.abs(r2Max - this.target);
        return r1Score - r2Score;
    }
}
