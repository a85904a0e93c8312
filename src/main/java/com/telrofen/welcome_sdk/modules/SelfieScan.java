package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.CameraFacing;

public class SelfieScan extends BaseModule {
    private final boolean showTutorials;
    private final boolean waitForTutorials;
    private final CameraFacing cameraFacing;
    private final Mode mode;
    private final LivenessDetectionMode livenessDetectionMode;
    private final double brightnessThreshold;
    private final boolean eyesClosedCheckEnabled;
    private final boolean lensesCheckEnabled;
    private final boolean maskCheckEnabled;
    private final boolean brightnessCheckEnabled;
    private final boolean streamFramesEnabled;
    private final int autoCaptureTimeout;
    private final int captureAttempts;
    private final int logo;
    private final boolean assistedOnboardingEnabled;

    private SelfieScan(Builder builder) {
        super(Modules.SELFIE);
        assistedOnboardingEnabled = builder.assistedOnboardingEnabled;
        showTutorials = builder.showTutorials;
        waitForTutorials = builder.waitForTutorials;
        cameraFacing = builder.cameraFacing;
        mode = builder.mode;
        livenessDetectionMode = builder.livenessDetectionMode;
        brightnessThreshold = builder.brightnessThreshold;
        eyesClosedCheckEnabled = builder.eyesClosedCheckEnabled;
        lensesCheckEnabled = builder.lensesCheckEnabled;
        maskCheckEnabled = builder.maskCheckEnabled;
        brightnessCheckEnabled = builder.brightnessCheckEnabled;
        streamFramesEnabled = builder.streamFramesEnabled;
        autoCaptureTimeout = builder.autoCaptureTimeout;
        captureAttempts = builder.captureAttempts;
        logo = builder.logo;
    }

    public boolean isShowTutorials() {
        return showTutorials;
    }

    public boolean isWaitForTutorials() {
        return waitForTutorials;
    }

    public CameraFacing getCameraFacing() {
        return cameraFacing;
    }

    public Mode getMode() {
        return mode;
    }

    public LivenessDetectionMode getLivenessDetectionMode() {
        return livenessDetectionMode;
    }

    public double getBrightnessThreshold() {
        return brightnessThreshold;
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

    public boolean isStreamFramesEnabled() {
        return streamFramesEnabled;
    }

    public int getAutoCaptureTimeout() {
        return autoCaptureTimeout;
    }

    public int getCaptureAttempts() {
        return captureAttempts;
    }

    public int getLogo() {
        return logo;
    }

    public boolean isAssistedOnboardingEnabled() {
        return assistedOnboardingEnabled;
    }

    public enum Mode {
        ENROLL,
        LOGIN,
        LIVENESS_NETWORK,
        LIVENESS_LOCAL;

        public static Mode getDefault() {
            return ENROLL;
        }
    }

    public enum FaceAuthMode {
        SERVER,
        LOCAL,
        HYBRID,
        SDK_FACE_DETECTION
    }

    public enum LivenessDetectionMode {
        SERVER,
        LOCAL;

        public static LivenessDetectionMode getDefault() {
            return SERVER;
        }
    }

    public enum FaceRecognitionMode {
        SERVER,
        LOCAL;

        public static FaceRecognitionMode getDefault() {
            return SERVER;
        }
    }

    public static class Builder {
        private boolean showTutorials;
        private boolean waitForTutorials;
        private CameraFacing cameraFacing;
        private Mode mode;
        private LivenessDetectionMode livenessDetectionMode;
        private double brightnessThreshold;
        private boolean eyesClosedCheckEnabled;
        private boolean lensesCheckEnabled;
        private boolean maskCheckEnabled;
        private boolean brightnessCheckEnabled;
        private boolean streamFramesEnabled;
        private int autoCaptureTimeout;
        private int captureAttempts;
        private int logo;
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

        public Builder setWaitForTutorials(boolean waitForTutorials) {
            this.waitForTutorials = waitForTutorials;
            return this;
        }

        public Builder setCameraFacing(CameraFacing cameraFacing) {
            this.cameraFacing = cameraFacing;
            return this;
        }

        public Builder setMode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public Builder setLivenessDetectionMode(LivenessDetectionMode livenessDetectionMode) {
            this.livenessDetectionMode = livenessDetectionMode;
            return this;
        }

        public Builder setBrightnessThreshold(double brightnessThreshold) {
            this.brightnessThreshold = brightnessThreshold;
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

        public Builder setStreamFramesEnabled(boolean streamFramesEnabled) {
            this.streamFramesEnabled = streamFramesEnabled;
            return this;
        }

        public Builder setAutoCaptureTimeout(int autoCaptureTimeout) {
            this.autoCaptureTimeout = autoCaptureTimeout;
            return this;
        }

        public Builder setCaptureAttempts(int captureAttempts) {
            this.captureAttempts = captureAttempts;
            return this;
        }

        public Builder setLogo(int logo) {
            this.logo = logo;
            return this;
        }

        public SelfieScan build() {
            return new SelfieScan(this);
        }
    }
}
