/*
 * Provides the third front tutorial page as a fragment inflated from its layout resource. Creation
 * and view inflation both advance two static counters modulo 128, and each step reads the other's
 * last value.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.resources.LayoutIds;

public class TutorialFront3Fragment extends Fragment {
    private static int seedA = 1;
    private static int seedB = 0;

    public static TutorialFront3Fragment newInstance() {
        TutorialFront3Fragment tutorialFront3Fragment = new TutorialFront3Fragment();
        // From the initial seedA of 1, seedB becomes 54.
        seedB = (seedA + 53) % 128;
        return tutorialFront3Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        seedA = (seedB + 25) % 128;
        View inflate = layoutInflater.inflate(LayoutIds.onboard_sdk_fragment_tutorial_front_3, viewGroup, false);
        // This uses the seedA written just above: after one newInstance call seedA is 79, i is
        // 132, and seedB becomes 4.
        int i = seedA + 53;
        seedB = i % 128;
        if (i % 2 != 0) {
            int i2 = 80 / 0;
        }
        return inflate;
    }
}
