/*
 * Filters RxJava items by delegating to one of two static VoiceConsent tests. Each test also
 * receives the Runnable given at construction along with the item.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import io.reactivex.functions.Predicate;

import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something;

public final class VoiceConsentPredicate implements Predicate {
    public final VoiceConsent consent;
    public final Runnable runnable;
    public final int type;

    public VoiceConsentPredicate(VoiceConsent voiceConsent, Runnable runnable2, int i) {
        this.type = i;
        this.consent = voiceConsent;
        this.runnable = runnable2;
    }

    @Override
    public final boolean test(Object obj) {
        // Type 0 casts the item to Something and every other type casts it to ScanResult, so the
        // stream's element class must match the chosen type.
        switch (this.type) {
            case 0:
                return VoiceConsent.filterSomething(this.consent, this.runnable, (Something) obj);
            default:
                return VoiceConsent.filterScanResult(this.consent, this.runnable, (ScanResult) obj);
        }
    }
}
