/*
 * Builds a lookup table from FaceAuthMode ordinals to switch labels, 1 for LOCAL and 2 for HYBRID,
 * so a switch over the enum can use fixed integer cases.
 */
package com.telrofen.welcome_sdk.data.remote;

import com.telrofen.welcome_sdk.modules.SelfieScan;

class RemoteDataSource$1 {
    private static int flowCounter = 1;
    /**
     * Sized by the enum's value count; constants without an entry keep 0, which matches no
     * labelled case.
     */
    static final int[] $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$FaceAuthMode = new int[SelfieScan.FaceAuthMode.values().length];
    private static int flowState;

    static {
        localMode: {
            try {
                $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$FaceAuthMode[SelfieScan.FaceAuthMode.LOCAL.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
                // A missing constant raises NoSuchFieldError; skipping the entry leaves it
                // unmapped instead of failing class setup.
                break localMode;
            }
            flowState = (flowCounter + 37) % 128;
        }
        hybridMode: {
            try {
                $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$FaceAuthMode[SelfieScan.FaceAuthMode.HYBRID.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {
                break hybridMode;
            }
            int i = flowCounter + 15;
            flowState = i % 128;
            if (i % 2 != 0) {
                int quotient = 8 / 0;
            }
        }
    }
}
