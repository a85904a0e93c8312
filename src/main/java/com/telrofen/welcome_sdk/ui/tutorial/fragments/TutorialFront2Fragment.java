/*
 * Provides the second front tutorial page as a fragment inflated from its layout resource, created
 * through a static factory. The factory and the view callback each update two static counters
 * modulo 128.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.resources.LayoutIds;

public class TutorialFront2Fragment extends Fragment {
    private static int seedA = 0;
    private static int seedB = 1;

    public static TutorialFront2Fragment newInstance() {
        TutorialFront2Fragment tutorialFront2Fragment = new TutorialFront2Fragment();
        // From the initial seedA of 0 the sum is 119, which becomes seedB.
        int i = seedA + 119;
        seedB = i % 128;
        if (i % 2 == 0) {
            int i2 = 67 / 0;
        }
        return tutorialFront2Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // After one newInstance call seedB is 119, so seedA becomes 126, and the later sum is 244,
        // leaving seedA at 116.
        seedA = (seedB + 7) % 128;
        View inflate = layoutInflater.inflate(LayoutIds.onboard_sdk_fragment_tutorial_front_2, viewGroup, false);
        int i = seedB + 125;
        seedA = i % 128;
        if (i % 2 != 0) {
            int i2 = 67 / 0;
        }
        return inflate;
    }
}
