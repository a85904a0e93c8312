package com.telrofen.welcome_sdk.modules;

public class MachineLearningConsent extends BaseModule {
    private final ConsentType consentType;

    private MachineLearningConsent(Builder builder) {
        super(Modules.ML_CONSENT);
        consentType = builder.consentType;
    }

    public ConsentType getConsentType() {
        return consentType;
    }

    public enum ConsentType {
        US,
        GDPR;

        /** The type named by the string; US when no type has that name. */
        public static ConsentType fromString(String name) {
            for (ConsentType type : values()) {
                if (type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return US;
        }
    }

    public static class Builder {
        private ConsentType consentType;

        public Builder setConsentType(ConsentType consentType) {
            this.consentType = consentType;
            return this;
        }

        public MachineLearningConsent build() {
            return new MachineLearningConsent(this);
        }
    }
}
