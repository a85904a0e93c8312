package com.telrofen.welcome_sdk;

import java.util.List;

/** Settings of the onboarding session that a flow runs in. */
public class SessionConfig {
    private final String interviewId;
    private final String configurationId;
    private final List<OnboardingValidationModule> validationModuleList;
    private final String queueName;
    private final String externalId;
    private final String externalCustomerId;
    private final String externalToken;

    private SessionConfig(Builder builder) {
        interviewId = builder.interviewId;
        configurationId = builder.configurationId;
        validationModuleList = builder.validationModuleList;
        queueName = builder.queueName;
        externalId = builder.externalId;
        externalCustomerId = builder.externalCustomerId;
        externalToken = builder.externalToken;
    }

    public String getInterviewId() {
        return interviewId;
    }

    public String getConfigurationId() {
        return configurationId;
    }

    public List<OnboardingValidationModule> getValidationModuleList() {
        return validationModuleList;
    }

    public String getQueueName() {
        return queueName;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getExternalCustomerId() {
        return externalCustomerId;
    }

    public String getExternalToken() {
        return externalToken;
    }

    public static class Builder {
        private String interviewId;
        private String configurationId;
        private List<OnboardingValidationModule> validationModuleList;
        private String queueName;
        private String externalId;
        private String externalCustomerId;
        private String externalToken;

        public Builder setInterviewId(String interviewId) {
            this.interviewId = interviewId;
            return this;
        }

        public Builder setConfigurationId(String configurationId) {
            this.configurationId = configurationId;
            return this;
        }

        public Builder setValidationModuleList(List<OnboardingValidationModule> validationModuleList) {
            this.validationModuleList = validationModuleList;
            return this;
        }

        public Builder setQueueName(String queueName) {
            this.queueName = queueName;
            return this;
        }

        public Builder setExternalId(String externalId) {
            this.externalId = externalId;
            return this;
        }

        public Builder setExternalCustomerId(String externalCustomerId) {
            this.externalCustomerId = externalCustomerId;
            return this;
        }

        public Builder setExternalToken(String externalToken) {
            this.externalToken = externalToken;
            return this;
        }

        public SessionConfig build() {
            return new SessionConfig(this);
        }
    }
}
