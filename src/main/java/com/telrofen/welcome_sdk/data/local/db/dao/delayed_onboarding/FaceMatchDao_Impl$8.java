/*
 * Builds a lookup table from each FaceMatch.MatchType ordinal to a small case number (1, 2 or 3)
 * that the DAO's match-type converter switches on. Each entry is filled in its own try block, so a
 * constant missing at run time raises NoSuchFieldError, which is caught, and that slot keeps 0 and
 * falls to the converter's default case.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.modules.FaceMatch;

class FaceMatchDao_Impl$8 {
    private static int switchFlowStep = 1;
    /**
     * Sized to the current enum's length; any ordinal without an entry reads 0.
     */
    static final int[] $SwitchMap$com$incode$welcome_sdk$modules$FaceMatch$MatchType = new int[FaceMatch.MatchType.values().length];
    private static int switchFlowCounter;

    static {
        try {
            $SwitchMap$com$incode$welcome_sdk$modules$FaceMatch$MatchType[FaceMatch.MatchType.ID_SELFIE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        nfcSelfie: {
            try {
                $SwitchMap$com$incode$welcome_sdk$modules$FaceMatch$MatchType[FaceMatch.MatchType.NFC_SELFIE.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
                break nfcSelfie;
            }
            switchFlowCounter = (switchFlowStep + 35) % 128;
        }
        nfcThreeWay: {
            try {
                $SwitchMap$com$incode$welcome_sdk$modules$FaceMatch$MatchType[FaceMatch.MatchType.NFC_3_WAY.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
                break nfcThreeWay;
            }
            int next = switchFlowStep + 55;
            switchFlowCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }
    }
}
