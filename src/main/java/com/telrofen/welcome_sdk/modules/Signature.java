package com.telrofen.welcome_sdk.modules;

public class Signature extends BaseModule {
    private Signature(Builder builder) {
        super(Modules.SIGNATURE);
    }

    public static class Builder {

        public Signature build() {
            return new Signature(this);
        }
    }
}
