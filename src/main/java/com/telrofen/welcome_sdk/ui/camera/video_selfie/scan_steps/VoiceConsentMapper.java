/*
 * Acts as an RxJava Function whose type, set at construction, picks which static VoiceConsent
 * conversion gets each upstream value; that method's result is what goes downstream.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import io.reactivex.functions.Function;

import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something;

public final class VoiceConsentMapper implements Function {
    public final VoiceConsent consent;
    public final int type;

    public VoiceConsentMapper(VoiceConsent voiceConsent, int i) {
        this.type = i;
        this.consent = voiceConsent;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.type;
        VoiceConsent voiceConsent = this.consent;
        // Types 0 and 1 expect a Something, while 2 and every other type expect a ScanResult. For
        // example, type 3 reaches convertScanResult, and an input of the wrong class throws
        // ClassCastException.
        switch (i) {
            case 0:
                return VoiceConsent.mapSomething(voiceConsent, (Something) obj);
            case 1:
                return VoiceConsent.convertSomething(voiceConsent, (Something) obj);
            case 2:
                return VoiceConsent.mapScanResult(voiceConsent, (ScanResult) obj);
            default:
                return VoiceConsent.convertScanResult(voiceConsent, (ScanResult) obj);
        }
    }
}
