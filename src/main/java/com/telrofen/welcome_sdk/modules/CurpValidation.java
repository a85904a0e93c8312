package com.telrofen.welcome_sdk.modules;

public class CurpValidation extends BaseModule {
    public CurpValidation() {
        super(Modules.CURP_VALIDATION);
    }
}
