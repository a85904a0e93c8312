/*
 * Provides the first front tutorial page as a fragment whose view comes from its own layout
 * resource. A static factory creates it, and both methods step two static counters modulo 128.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.resources.LayoutIds;

public class TutorialFront1Fragment extends Fragment {
    private static int seedA = 1;
    private static int seedB = 0;

    public static TutorialFront1Fragment newInstance() {
        TutorialFront1Fragment tutorialFront1Fragment = new TutorialFront1Fragment();
        int i = seedA + 5;
        // From the initial seedA of 1 the sum is 6, so seedB becomes 6.
        seedB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return tutorialFront1Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        seedA = (seedB + 97) % 128;
        // Passing false keeps the inflated view detached, because the fragment framework adds it
        // to the container itself.
        View inflate = layoutInflater.inflate(LayoutIds.onboard_sdk_fragment_tutorial_front_1, viewGroup, false);
        seedA = (seedB + 33) % 128;
        return inflate;
    }
}
