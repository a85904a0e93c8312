/*
 * Holds the Application passed in at construction and returns it from providesApplication, which
 * also steps two static counters.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

public class ApplicationModule {

    Application mApplication;

    public ApplicationModule(Application mApplication) {
        this.mApplication = mApplication;
    }

    public Application providesApplication() {
        // With sequenceA at 0, i1 is 111, which is odd, so the division is skipped and sequenceB
        // ends at 33.
        int i = sequenceA;
        int i1 = i + 111;
        sequenceB = i1 % 128;
        int i2 = i1 % 2;
        Application mApplication = this.mApplication;
        if (i2 == 0) {
            int i3 = 79 / 0;
        }
        i += 33;
        sequenceB = i % 128;
        return mApplication;
    }
    // Call counters; their parity picks the branches that throw.
    private static int sequenceA = 0;
    private static int sequenceB = 1;
}
