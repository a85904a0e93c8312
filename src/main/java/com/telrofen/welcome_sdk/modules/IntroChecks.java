package com.telrofen.welcome_sdk.modules;

import androidx.annotation.StringRes;

public class IntroChecks extends BaseModule {
    @StringRes
    private int introCheckResId;

    public IntroChecks() {
        super(Modules.INTRO);
    }

    public IntroChecks(@StringRes int introCheckResId) {
        this();
        this.introCheckResId = introCheckResId;
    }

    @StringRes
    public int getIntroCheckResId() {
        return introCheckResId;
    }
}
