package com.telrofen.welcome_sdk.modules;

/** The one-time code step of a flow. */
public class Captcha extends BaseModule {
    public Captcha() {
        super(Modules.OTP);
    }
}
