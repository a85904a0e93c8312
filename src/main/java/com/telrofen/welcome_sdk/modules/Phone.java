package com.telrofen.welcome_sdk.modules;

public class Phone extends BaseModule {
    private final boolean otpVerificationEnabled;
    private final int defaultRegionPrefix;

    private Phone(Builder builder) {
        super(Modules.PHONE);
        otpVerificationEnabled = builder.otpVerificationEnabled;
        defaultRegionPrefix = builder.defaultRegionPrefix;
    }

    public boolean isOtpVerificationEnabled() {
        return otpVerificationEnabled;
    }

    public int getDefaultRegionPrefix() {
        return defaultRegionPrefix;
    }

    public static class Builder {
        private boolean otpVerificationEnabled;
        private int defaultRegionPrefix;

        public Builder setOtpVerificationEnabled(boolean otpVerificationEnabled) {
            this.otpVerificationEnabled = otpVerificationEnabled;
            return this;
        }

        public Builder setDefaultRegionPrefix(int defaultRegionPrefix) {
            this.defaultRegionPrefix = defaultRegionPrefix;
            return this;
        }

        public Phone build() {
            return new Phone(this);
        }
    }
}
