package com.telrofen.welcome_sdk.modules;

public class GovernmentValidation extends BaseModule {
    private final boolean skipAnimation;

    private GovernmentValidation(Builder builder) {
        super(Modules.GOVT_VALIDATION);
        skipAnimation = builder.skipAnimation;
    }

    public boolean isSkipAnimation() {
        return skipAnimation;
    }

    public static class Builder {
        private boolean skipAnimation;

        public Builder setSkipAnimation(boolean skipAnimation) {
            this.skipAnimation = skipAnimation;
            return this;
        }

        public GovernmentValidation build() {
            return new GovernmentValidation(this);
        }
    }
}
