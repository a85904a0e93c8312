/*
 * Routes each value handed to this RxJava Consumer to one of four static VoiceConsent handlers.
 * The integer fixed at construction picks the handler, so one class can serve as several callbacks
 * for the same VoiceConsent.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;

public final class VoiceConsentConsumer implements io.reactivex.functions.Consumer {
    public final VoiceConsent consent;
    public final int type;

    public VoiceConsentConsumer(VoiceConsent voiceConsent, int i) {
        this.type = i;
        this.consent = voiceConsent;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        VoiceConsent voiceConsent = this.consent;
        // Any type other than 0, 1 or 2 falls to the String handler. A value of the wrong class
        // throws ClassCastException at its cast.
        switch (i) {
            case 0:
                VoiceConsent.handleResponseSuccess(voiceConsent, (ResponseSuccess) obj);
                return;
            case 1:
                VoiceConsent.handleError(voiceConsent, (Throwable) obj);
                return;
            case 2:
                VoiceConsent.handleTick(voiceConsent, (Long) obj);
                return;
            default:
                VoiceConsent.handleText(voiceConsent, (String) obj);
                return;
        }
    }
}
