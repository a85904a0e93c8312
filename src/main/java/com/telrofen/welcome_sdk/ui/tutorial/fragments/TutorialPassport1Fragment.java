/*
 * Provides the first passport tutorial page as a fragment whose view comes from its layout
 * resource. A static factory creates it, and both methods rewrite two static counters modulo 128.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.resources.LayoutIds;

public class TutorialPassport1Fragment extends Fragment {
    private static int seedA = 0;
    private static int seedB = 1;

    public static TutorialPassport1Fragment newInstance() {
        TutorialPassport1Fragment tutorialPassport1Fragment = new TutorialPassport1Fragment();
        // From the initial seedA of 0, seedB becomes 65.
        seedB = (seedA + 65) % 128;
        return tutorialPassport1Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // onCreateView recomputes seedB from seedA instead of reading the factory's value: from 0,
        // seedB becomes 35 and seedA then 118.
        seedB = (seedA + 35) % 128;
        View inflate = layoutInflater.inflate(LayoutIds.onboard_sdk_fragment_tutorial_passport_1, viewGroup, false);
        seedA = (seedB + 83) % 128;
        return inflate;
    }
}
