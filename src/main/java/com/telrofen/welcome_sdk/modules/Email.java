package com.telrofen.welcome_sdk.modules;

public class Email extends BaseModule {
    private final boolean otpVerificationEnabled;

    private Email(Builder builder) {
        super(Modules.EMAIL);
        otpVerificationEnabled = builder.otpVerificationEnabled;
    }

    public boolean isOtpVerificationEnabled() {
        return otpVerificationEnabled;
    }

    public static class Builder {
        private boolean otpVerificationEnabled;

        public Builder setOtpVerificationEnabled(boolean otpVerificationEnabled) {
            this.otpVerificationEnabled = otpVerificationEnabled;
            return this;
        }

        public Email build() {
            return new Email(this);
        }
    }
}
