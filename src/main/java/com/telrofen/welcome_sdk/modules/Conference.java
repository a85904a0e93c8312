package com.telrofen.welcome_sdk.modules;

public class Conference extends BaseModule {
    public Conference() {
        super(Modules.CONFERENCE);
    }
}
