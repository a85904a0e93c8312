/*
 * Supplies a fragment pager with the front tutorial pages: getCount reports how many pages there
 * are, and getItem turns each position into a new instance of one of four page fragments. Both
 * methods also step two static counters modulo 128, shared by every adapter instance, and each
 * reads the value the other left behind.
 */
package com.telrofen.welcome_sdk.ui.tutorial.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront1Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront2Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront3Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront4Fragment;

public class TutorialFrontAdapter extends FragmentPagerAdapter {
    private static int stateA = 0;
    private static int stateB = 1;

    /**
     * Passes 1 as the FragmentPagerAdapter behavior flag, which in androidx means only the current
     * page is moved to the resumed state.
     */
    public TutorialFrontAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, 1);
    }

    @Override
    public int getCount() {
        // The page count comes from the parity of stateB plus 89: with the initial stateB of 1 the
        // sum is 90, which is even, so 4 pages are reported.
        int counter = stateB;
        int i = counter + 89;
        stateA = i % 128;
        int count = i % 2 != 0 ? 2 : 4;
        counter += 53;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return count;
    }

    @Override
    public Fragment getItem(int i) {
        int counter = stateA;
        int i2 = counter + 91;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        // Positions 0 to 3 map in order to the four front fragments, and any other position yields
        // null.
        if (i == 0) {
            return TutorialFront1Fragment.newInstance();
        } else if (i == 1) {
            return TutorialFront2Fragment.newInstance();
        } else {
            if (i != 2) {
                if (i != 3) {
                    counter += 111;
                    stateB = counter % 128;
                    return null;
                }
                return TutorialFront4Fragment.newInstance();
            }
            return TutorialFront3Fragment.newInstance();
        }
    }
}
