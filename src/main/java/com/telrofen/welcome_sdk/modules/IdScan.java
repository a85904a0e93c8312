package com.telrofen.welcome_sdk.modules;

import android.os.Parcel;
import android.os.Parcelable;
import com.telrofen.welcome_sdk.IdCategory;

public class IdScan extends BaseModule {
    private final boolean showIdTutorials;
    private final IdType idType;
    private final ScanStep scanStep;
    private final boolean enableFrontShownAsBackCheck;
    private final boolean enableBackShownAsFrontCheck;
    private final boolean streamFramesEnabled;
    private final int autoCaptureTimeout;
    private final IdCategory idCategory;
    private final int captureAttempts;

    private IdScan(Builder builder) {
        super(Modules.ID);
        showIdTutorials = builder.showIdTutorials;
        idType = builder.idType;
        scanStep = builder.scanStep;
        enableFrontShownAsBackCheck = builder.enableFrontShownAsBackCheck;
        enableBackShownAsFrontCheck = builder.enableBackShownAsFrontCheck;
        streamFramesEnabled = builder.streamFramesEnabled;
        autoCaptureTimeout = builder.autoCaptureTimeout;
        idCategory = builder.idCategory;
        captureAttempts = builder.captureAttempts;
    }

    public boolean isShowIdTutorials() {
        return showIdTutorials;
    }

    public IdType getIdType() {
        return idType;
    }

    public ScanStep getScanStep() {
        return scanStep;
    }

    public boolean isEnabledFrontShownAsBackCheck() {
        return enableFrontShownAsBackCheck;
    }

    public boolean isEnabledBackShownAsFrontCheck() {
        return enableBackShownAsFrontCheck;
    }

    public boolean isStreamFramesEnabled() {
        return streamFramesEnabled;
    }

    public int getAutoCaptureTimeout() {
        return autoCaptureTimeout;
    }

    public IdCategory getIdCategory() {
        return idCategory;
    }

    public int getCaptureAttempts() {
        return captureAttempts;
    }

    /** Kind of document the scan expects. */
    public enum IdType {
        ID,
        PASSPORT,
        FRONT,
        BACK
    }

    /** Side of the document the scan captures. */
    public enum ScanStep {
        FRONT,
        BACK,
        BOTH
    }

    /** How the capture screen guides the user during auto capture; passed to it in the intent. */
    public abstract static class AutocaptureUXMode implements Parcelable {
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        /** The user is asked to hold the document still until it is captured. */
        public static final class HoldStill extends AutocaptureUXMode {
            public static final Creator<HoldStill> CREATOR = new Creator<HoldStill>() {
                @Override
                public HoldStill createFromParcel(Parcel source) {
                    return new HoldStill();
                }

                @Override
                public HoldStill[] newArray(int size) {
                    return new HoldStill[size];
                }
            };
        }
    }

    public static class Builder {
        private boolean showIdTutorials;
        private IdType idType;
        private ScanStep scanStep;
        private boolean enableFrontShownAsBackCheck;
        private boolean enableBackShownAsFrontCheck;
        private boolean streamFramesEnabled;
        private int autoCaptureTimeout;
        private IdCategory idCategory;
        private int captureAttempts;

        public Builder setShowIdTutorials(boolean showIdTutorials) {
            this.showIdTutorials = showIdTutorials;
            return this;
        }

        public Builder setIdType(IdType idType) {
            this.idType = idType;
            return this;
        }

        public Builder setScanStep(ScanStep scanStep) {
            this.scanStep = scanStep;
            return this;
        }

        public Builder setEnableFrontShownAsBackCheck(boolean enableFrontShownAsBackCheck) {
            this.enableFrontShownAsBackCheck = enableFrontShownAsBackCheck;
            return this;
        }

        public Builder setEnableBackShownAsFrontCheck(boolean enableBackShownAsFrontCheck) {
            this.enableBackShownAsFrontCheck = enableBackShownAsFrontCheck;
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

        public Builder setIdCategory(IdCategory idCategory) {
            this.idCategory = idCategory;
            return this;
        }

        public Builder setCaptureAttempts(int captureAttempts) {
            this.captureAttempts = captureAttempts;
            return this;
        }

        public IdScan build() {
            return new IdScan(this);
        }
    }
}
