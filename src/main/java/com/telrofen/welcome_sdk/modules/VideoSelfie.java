package com.telrofen.welcome_sdk.modules;

public class VideoSelfie extends BaseModule {
    private final boolean showTutorials;
    private final SelfieMode selfieMode;
    private final boolean livenessEnabled;
    private final boolean idScanEnabled;
    private final boolean documentScanEnabled;
    private final boolean randomQuestionsEnabled;
    private final int randomQuestionsCount;
    private final boolean voiceConsentEnabled;
    private final int maxVideoLength;
    private final boolean eyesClosedCheckEnabled;
    private final boolean lensesCheckEnabled;
    private final boolean maskCheckEnabled;
    private final boolean brightnessCheckEnabled;
    private final boolean assistedOnboardingEnabled;

    private VideoSelfie(Builder builder) {
        super(Modules.VIDEO_ONBOARDING);
        assistedOnboardingEnabled = builder.assistedOnboardingEnabled;
        showTutorials = builder.showTutorials;
        selfieMode = builder.selfieMode;
        livenessEnabled = builder.livenessEnabled;
        idScanEnabled = builder.idScanEnabled;
        documentScanEnabled = builder.documentScanEnabled;
        randomQuestionsEnabled = builder.randomQuestionsEnabled;
        randomQuestionsCount = builder.randomQuestionsCount;
        voiceConsentEnabled = builder.voiceConsentEnabled;
        maxVideoLength = builder.maxVideoLength;
        eyesClosedCheckEnabled = builder.eyesClosedCheckEnabled;
        lensesCheckEnabled = builder.lensesCheckEnabled;
        maskCheckEnabled = builder.maskCheckEnabled;
        brightnessCheckEnabled = builder.brightnessCheckEnabled;
    }

    public boolean isShowTutorials() {
        return showTutorials;
    }

    public SelfieMode getSelfieMode() {
        return selfieMode;
    }

    public boolean isLivenessEnabled() {
        return livenessEnabled;
    }

    public boolean isIdScanEnabled() {
        return idScanEnabled;
    }

    public boolean isDocumentScanEnabled() {
        return documentScanEnabled;
    }

    public boolean isRandomQuestionsEnabled() {
        return randomQuestionsEnabled;
    }

    public int getRandomQuestionsCount() {
        return randomQuestionsCount;
    }

    public boolean isVoiceConsentEnabled() {
        return voiceConsentEnabled;
    }

    public int getMaxVideoLength() {
        return maxVideoLength;
    }

    public boolean isEyesClosedCheckEnabled() {
        return eyesClosedCheckEnabled;
    }

    public boolean isLensesCheckEnabled() {
        return lensesCheckEnabled;
    }

    public boolean isMaskCheckEnabled() {
        return maskCheckEnabled;
    }

    public boolean isBrightnessCheckEnabled() {
        return brightnessCheckEnabled;
    }

    public boolean isAssistedOnboardingEnabled() {
        return assistedOnboardingEnabled;
    }

    public enum SelfieMode {
        SELFIE_MATCH,
        FACE_MATCH
    }

    public static class Builder {
        private boolean showTutorials;
        private SelfieMode selfieMode;
        private boolean livenessEnabled;
        private boolean idScanEnabled;
        private boolean documentScanEnabled;
        private boolean randomQuestionsEnabled;
        private int randomQuestionsCount;
        private boolean voiceConsentEnabled;
        private int maxVideoLength;
        private boolean eyesClosedCheckEnabled;
        private boolean lensesCheckEnabled;
        private boolean maskCheckEnabled;
        private boolean brightnessCheckEnabled;
        private boolean assistedOnboardingEnabled;

        /** Capture is done by an assistant with the back camera. */
        public Builder setAssistedOnboardingEnabled() {
            this.assistedOnboardingEnabled = true;
            return this;
        }

        public Builder setShowTutorials(boolean showTutorials) {
            this.showTutorials = showTutorials;
            return this;
        }

        public Builder setSelfieMode(SelfieMode selfieMode) {
            this.selfieMode = selfieMode;
            return this;
        }

        public Builder setLivenessEnabled(boolean livenessEnabled) {
            this.livenessEnabled = livenessEnabled;
            return this;
        }

        public Builder setIdScanEnabled(boolean idScanEnabled) {
            this.idScanEnabled = idScanEnabled;
            return this;
        }

        public Builder setDocumentScanEnabled(boolean documentScanEnabled) {
            this.documentScanEnabled = documentScanEnabled;
            return this;
        }

        public Builder setRandomQuestionsEnabled(boolean randomQuestionsEnabled) {
            this.randomQuestionsEnabled = randomQuestionsEnabled;
            return this;
        }

        public Builder setRandomQuestionsCount(int randomQuestionsCount) {
            this.randomQuestionsCount = randomQuestionsCount;
            return this;
        }

        public Builder setVoiceConsentEnabled(boolean voiceConsentEnabled) {
            this.voiceConsentEnabled = voiceConsentEnabled;
            return this;
        }

        public Builder setMaxVideoLength(int maxVideoLength) {
            this.maxVideoLength = maxVideoLength;
            return this;
        }

        public Builder setEyesClosedCheckEnabled(boolean eyesClosedCheckEnabled) {
            this.eyesClosedCheckEnabled = eyesClosedCheckEnabled;
            return this;
        }

        public Builder setLensesCheckEnabled(boolean lensesCheckEnabled) {
            this.lensesCheckEnabled = lensesCheckEnabled;
            return this;
        }

        public Builder setMaskCheckEnabled(boolean maskCheckEnabled) {
            this.maskCheckEnabled = maskCheckEnabled;
            return this;
        }

        public Builder setBrightnessCheckEnabled(boolean brightnessCheckEnabled) {
            this.brightnessCheckEnabled = brightnessCheckEnabled;
            return this;
        }

        public VideoSelfie build() {
            return new VideoSelfie(this);
        }
    }
}
