package com.telrofen.welcome_sdk.modules;

public class Name extends BaseModule {
    public Name() {
        super(Modules.NAME_CAPTURE);
    }
}
