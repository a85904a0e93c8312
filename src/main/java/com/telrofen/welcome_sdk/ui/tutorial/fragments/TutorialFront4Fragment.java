/*
 * Provides the fourth front tutorial page as a fragment inflated from its own layout resource. A
 * static factory builds it, and both it and the view callback step two static counters modulo 128.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.resources.LayoutIds;

public class TutorialFront4Fragment extends Fragment {
    private static int seedA = 1;
    private static int seedB = 0;

    public static TutorialFront4Fragment newInstance() {
        TutorialFront4Fragment tutorialFront4Fragment = new TutorialFront4Fragment();
        // From the initial seedB of 0 the sum is 121, which becomes seedA.
        int i = seedB + 121;
        seedA = i % 128;
        if (i % 2 == 0) {
            int i2 = 78 / 0;
        }
        return tutorialFront4Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // seedB is derived from seedA, and seedA then from the new seedB; after one newInstance
        // call the pair ends at 112 and 15.
        seedB = (seedA + 119) % 128;
        View inflate = layoutInflater.inflate(LayoutIds.onboard_sdk_fragment_tutorial_front_4, viewGroup, false);
        seedA = (seedB + 31) % 128;
        return inflate;
    }
}
