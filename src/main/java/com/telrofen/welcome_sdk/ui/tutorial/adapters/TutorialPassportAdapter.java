/*
 * Supplies a fragment pager with the passport tutorial pages: getCount reports four pages, and
 * getItem maps positions 0 to 3 to fresh instances of the four passport fragments. Two static
 * counters, shared by every adapter instance, are stepped modulo 128 by the count call and by
 * positions 1 to 3. Each of these updates reads the value that an earlier call left in the other
 * counter.
 */
package com.telrofen.welcome_sdk.ui.tutorial.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport1Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport2Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport3Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport4Fragment;

public class TutorialPassportAdapter extends FragmentPagerAdapter {
    private static int seedA = 1;
    private static int seedB = 0;

    public TutorialPassportAdapter(FragmentManager fragmentManager) {
        // The behavior flag 1 tells the androidx pager to resume only the page currently shown.
        super(fragmentManager, 1);
    }

    @Override
    public int getCount() {
        // seedB becomes (seedA + 73) % 128, and seedA then takes that value plus 109, modulo 128;
        // from the initial seedA of 1 this leaves seedB at 74 and seedA at 55.
        int i = (seedB = (seedA + 73) % 128) + 109;
        seedA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return 4;
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            return TutorialPassport1Fragment.newInstance();
        } else if (i == 1) {
            TutorialPassport2Fragment newInstance = TutorialPassport2Fragment.newInstance();
            int i2 = seedB + 41;
            seedA = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return newInstance;
        } else if (i != 2) {
            if (i != 3) {
                // Positions outside 0 to 3 yield null, so a caller must keep positions within the
                // reported count.
                return null;
            }
            TutorialPassport4Fragment newInstance2 = TutorialPassport4Fragment.newInstance();
            int i2 = seedA + 123;
            seedB = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 33 / 0;
            }
            return newInstance2;
        } else {
            TutorialPassport3Fragment newInstance3 = TutorialPassport3Fragment.newInstance();
            int i4 = seedB + 95;
            seedA = i4 % 128;
            if (i4 % 2 == 0) {
                throw null;
            }
            return newInstance3;
        }
    }
}
