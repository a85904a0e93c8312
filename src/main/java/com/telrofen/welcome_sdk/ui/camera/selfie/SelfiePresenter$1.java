package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.modules.SelfieScan;

/**
 * Case numbers for the switches over the selfie mode: 1 login, 2 local liveness, 3 enroll; a mode
 * without an entry stays 0 and falls to the default branch.
 */
final class SelfiePresenter$1 {
    static final int[] $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$Mode = new int[SelfieScan.Mode.values().length];

    static {
        $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$Mode[SelfieScan.Mode.LOGIN.ordinal()] = 1;
        $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$Mode[SelfieScan.Mode.LIVENESS_LOCAL.ordinal()] = 2;
        $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$Mode[SelfieScan.Mode.ENROLL.ordinal()] = 3;
    }

    private SelfiePresenter$1() {
    }
}
