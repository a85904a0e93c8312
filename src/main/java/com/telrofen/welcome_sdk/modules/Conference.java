package com.telrofen.welcome_sdk.modules;

public class Conference extends BaseModule {
    private Conference(Builder builder) {
        super(Modules.CONFERENCE);
    }

    public static class Builder {

        public Conference build() {
            return new Conference(this);
        }
    }
}
