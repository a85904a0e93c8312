package com.telrofen.welcome_sdk.modules;

public class Signature extends BaseModule {
    public Signature() {
        super(Modules.SIGNATURE);
    }
}
