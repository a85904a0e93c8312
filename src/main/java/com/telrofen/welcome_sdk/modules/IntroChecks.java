package com.telrofen.welcome_sdk.modules;

public class IntroChecks extends BaseModule {
    public IntroChecks() {
        super(Modules.INTRO);
    }
}
