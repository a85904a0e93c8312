/*
 * Carries a VoiceConsent alongside the presenter, so the success and error handlers of one consent
 * request both know which consent they belong to. classId 0 is the success consumer and takes a
 * ResponseSuccess; any other value is the error consumer and takes a Throwable.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.VoiceConsent;

import io.reactivex.functions.Consumer;

public final class VideoRecordingConsentCallback implements Consumer {
    public final int classId;
    public final VideoRecordingPresenter presenter;
    /**
     * Captured at construction and passed unchanged to whichever handler runs.
     */
    public final VoiceConsent consent;

    public VideoRecordingConsentCallback(VideoRecordingPresenter videoRecordingPresenter, VoiceConsent voiceConsent, int i) {
        this.classId = i;
        this.presenter = videoRecordingPresenter;
        this.consent = voiceConsent;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                VideoRecordingPresenter.onVoiceConsentSuccess(this.presenter, this.consent, (ResponseSuccess) obj);
                return;
            default:
                VideoRecordingPresenter.onVoiceConsentError(this.presenter, this.consent, (Throwable) obj);
                return;
        }
    }
}
