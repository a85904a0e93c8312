/*
 * Provides the third passport tutorial page as a fragment inflated from its layout resource. A
 * static factory creates it, and each method writes seedB from seedA modulo 128.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.resources.LayoutIds;

public class TutorialPassport3Fragment extends Fragment {
    private static int seedA = 1;
    private static int seedB = 0;

    public static TutorialPassport3Fragment newInstance() {
        TutorialPassport3Fragment tutorialPassport3Fragment = new TutorialPassport3Fragment();
        // From the initial seedA of 1 the sum is 8, which is stored as seedB.
        int i = seedA + 7;
        seedB = i % 128;
        if (i % 2 != 0) {
            int i2 = 89 / 0;
        }
        return tutorialPassport3Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Only seedB is written here, from seedA plus 97, so from the initial 1 it becomes 98,
        // replacing whatever newInstance stored.
        int i = seedA + 97;
        seedB = i % 128;
        int i2 = i % 2;
        return layoutInflater.inflate(LayoutIds.onboard_sdk_fragment_tutorial_passport_3, viewGroup, false);
    }
}
