/*
 * Provides the fourth passport tutorial page as a fragment inflated from its layout resource,
 * created through a static factory. Both methods set seedB from seedA modulo 128.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.resources.LayoutIds;

public class TutorialPassport4Fragment extends Fragment {
    private static int seedA = 0;
    private static int seedB = 1;

    public static TutorialPassport4Fragment newInstance() {
        TutorialPassport4Fragment tutorialPassport4Fragment = new TutorialPassport4Fragment();
        // From the initial seedA of 0, seedB becomes 111.
        seedB = (seedA + 111) % 128;
        return tutorialPassport4Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        seedB = (seedA + 19) % 128;
        View inflate = layoutInflater.inflate(LayoutIds.onboard_sdk_fragment_tutorial_passport_4, viewGroup, false);
        // seedA is never written in this class, so it stays 0, and this sum is 95, the value seedB
        // keeps on return.
        int i = seedA + 95;
        seedB = i % 128;
        if (i % 2 == 0) {
            int i2 = 5 / 0;
        }
        return inflate;
    }
}
