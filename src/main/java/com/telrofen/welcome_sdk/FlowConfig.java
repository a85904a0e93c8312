package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.modules.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The modules of a flow in the order they run, and whether their screens are recorded.
 */
public class FlowConfig {
    private final List<BaseModule> modules;
    private final String flowTag;
    private final boolean screenRecordingEnabled;
    private final boolean screenRecordingAudioEnabled;

    private FlowConfig(Builder builder) {
        modules = Collections.unmodifiableList(new ArrayList<>(builder.modules));
        flowTag = builder.flowTag;
        screenRecordingEnabled = builder.screenRecordingEnabled;
        screenRecordingAudioEnabled = builder.screenRecordingAudioEnabled;
    }

    public List<BaseModule> getModules() {
        return modules;
    }

    public String getFlowTag() {
        return flowTag;
    }

    public boolean isScreenRecordingEnabled() {
        return screenRecordingEnabled;
    }

    public boolean isScreenRecordingAudioEnabled() {
        return screenRecordingAudioEnabled;
    }

    public static class Builder {
        private final List<BaseModule> modules = new ArrayList<>();
        private String flowTag;
        private boolean screenRecordingEnabled;
        private boolean screenRecordingAudioEnabled;

        private Builder add(BaseModule module) {
            List<Modules> before = new ArrayList<>();
            for (BaseModule added : modules) {
                before.add(added.getModule());
            }
            module.verifyConfiguration(before);
            modules.add(module);
            return this;
        }

        /** Whether a module of this kind is already in the flow. */
        public boolean contains(Modules module) {
            for (BaseModule added : modules) {
                if (added.getModule() == module) {
                    return true;
                }
            }
            return false;
        }

        public Builder configureScreenRecording(boolean enabled, boolean audioEnabled) {
            this.screenRecordingEnabled = enabled;
            this.screenRecordingAudioEnabled = audioEnabled;
            return this;
        }

        public Builder setFlowTag(String flowTag) {
            this.flowTag = flowTag;
            return this;
        }

        public Builder addID(IdScan idScan) {
            return add(idScan);
        }

        public Builder addProcessId(ProcessId processId) {
            return add(processId);
        }

        public Builder addIdInfo(IdInfo idInfo) {
            return add(idInfo);
        }

        public Builder addSelfieScan(SelfieScan selfieScan) {
            return add(selfieScan);
        }

        public Builder addFaceMatch(FaceMatch faceMatch) {
            return add(faceMatch);
        }

        public Builder addMachineLearningConsent(MachineLearningConsent machineLearningConsent) {
            return add(machineLearningConsent);
        }

        public Builder addEmail(Email email) {
            return add(email);
        }

        public Builder addAES(AES aES) {
            return add(aES);
        }

        public Builder addPhone(Phone phone) {
            return add(phone);
        }

        public Builder addEKYC(EKYC eKYC) {
            return add(eKYC);
        }

        public Builder addEKYB(EKYB eKYB) {
            return add(eKYB);
        }

        public Builder addNfcScan(NfcScan nfcScan) {
            return add(nfcScan);
        }

        public Builder addSignature(Signature signature) {
            return add(signature);
        }

        public Builder addGovernmentValidation(GovernmentValidation governmentValidation) {
            return add(governmentValidation);
        }

        public Builder addUserConsent(UserConsent userConsent) {
            return add(userConsent);
        }

        public Builder addVideoSelfie(VideoSelfie videoSelfie) {
            return add(videoSelfie);
        }

        public Builder addDocumentScan(DocumentScan documentScan) {
            return add(documentScan);
        }

        public Builder addName() {
            return add(new Name());
        }

        public Builder addAntifraud() {
            return add(new Antifraud());
        }

        public Builder addQRScan() {
            return add(new QRScan());
        }

        public Builder addCurpValidation() {
            return add(new CurpValidation.Builder().build());
        }

        public Builder addGeolocation() {
            return add(new Geolocation());
        }

        /** Adds the OTP captcha step. */
        public Builder addCaptcha() {
            return add(new Captcha());
        }

        public Builder addConference() {
            return add(new Conference.Builder().build());
        }

        public Builder addCustomWatchlist() {
            return add(new CustomWatchlist());
        }

        public Builder addResults() {
            return add(new Results());
        }

        public Builder addGlobalWatchlist() {
            return add(new GlobalWatchlist());
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
