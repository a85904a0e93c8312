package com.telrofen.welcome_sdk.modules;

public class Antifraud extends BaseModule {
    public Antifraud() {
        super(Modules.ANTIFRAUD);
    }
}
