/*
 * Reports whether the full kit is available; it returns true and stores seed + 25 modulo 128 in
 * lastValue.
 */
package com.telrofen.recogkitandroid;

public class BuildConfigUtils {
    private static int seed = 1;
    private static int lastValue;

    public static boolean isFullRecogKitAvailable() {
        int i = seed + 25;
        lastValue = i % 128;
        if (i % 2 != 0) {
            int i2 = 15 / 0;
        }
        return true;
    }
}
