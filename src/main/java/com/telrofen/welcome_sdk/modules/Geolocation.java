package com.telrofen.welcome_sdk.modules;

public class Geolocation extends BaseModule {
    public Geolocation() {
        super(Modules.GEOLOCATION);
    }
}
