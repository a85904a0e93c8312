package com.telrofen.welcome_sdk.modules;

public class CurpValidation extends BaseModule {
    private CurpValidation(Builder builder) {
        super(Modules.CURP_VALIDATION);
    }

    public static class Builder {

        public CurpValidation build() {
            return new CurpValidation(this);
        }
    }
}
