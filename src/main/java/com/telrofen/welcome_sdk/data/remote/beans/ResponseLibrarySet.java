/*
 * Sets three static key values once when the class loads. The static block then queries the
 * process id and the minimum fling velocity, and updates flowState from flowSeed. flowSeed starts
 * at 1, so next is 56 and the branch is skipped.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.view.ViewConfiguration;

public class ResponseLibrarySet {

    private static long longKey;
    private static int flowSeed = 1;
    private static char charKey;
    private static int intKey;
    private static int flowState;

    static {
        initKeys();
        android.os.Process.myPid();
        ViewConfiguration.getMinimumFlingVelocity();
        int next = flowSeed + 55;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 72 / 0;
        }
    }

    public static void initKeys() {
        longKey = -2438881388064874354L;
        intKey = 1617875562;
        charKey = '\ud26a';
    }

}
