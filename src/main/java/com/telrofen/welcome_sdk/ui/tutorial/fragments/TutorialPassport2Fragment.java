/*
 * Provides the second passport tutorial page as a fragment inflated from its layout resource,
 * built by a static factory. The factory and the view callback each update two static counters
 * modulo 128 in turn.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.resources.LayoutIds;

public class TutorialPassport2Fragment extends Fragment {
    private static int seedA = 0;
    private static int seedB = 1;

    public static TutorialPassport2Fragment newInstance() {
        TutorialPassport2Fragment tutorialPassport2Fragment = new TutorialPassport2Fragment();
        // From the initial seedB of 1 the sum is 124, so seedA becomes 124.
        int i = seedB + 123;
        seedA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return tutorialPassport2Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // After that call seedB becomes (124 + 81) % 128 = 77, and seedA then becomes (77 + 39) %
        // 128 = 116.
        seedB = (seedA + 81) % 128;
        View inflate = layoutInflater.inflate(LayoutIds.onboard_sdk_fragment_tutorial_passport_2, viewGroup, false);
        seedA = (seedB + 39) % 128;
        return inflate;
    }
}
