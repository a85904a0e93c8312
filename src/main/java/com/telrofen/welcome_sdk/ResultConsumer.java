/*
 * Hands a finished capture or validation result to the matching IncodeWelcome static handler
 * together with the stored IncodeWelcome, an androidx callback and a BaseListener; caseIndex
 * selects the result type.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.listeners.BaseListener;
import com.telrofen.welcome_sdk.results.CurpValidationResult;
import com.telrofen.welcome_sdk.results.FaceMatchResult;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.results.VideoSelfieResult;

public final class ResultConsumer
implements io.reactivex.functions.Consumer {
    public final int caseIndex;
    public final IncodeWelcome welcome;
    public final androidx.core.util.Consumer callback;
    public final BaseListener listener;

    /**
     * General constructor: n chooses the handler, with 0 for video selfie, 1 for CURP validation,
     * 2 for NFC scan and any other value for face match.
     */
    public ResultConsumer(IncodeWelcome incodeWelcome, androidx.core.util.Consumer consumer, BaseListener baseListener, int n) {
        this.caseIndex = n;
        this.welcome = incodeWelcome;
        this.callback = consumer;
        this.listener = baseListener;
    }

    /**
     * Fixes the index at 2, so instances built here always take the NFC scan path; the listener
     * and callback parameters come in the opposite order to the other constructor.
     */
    public ResultConsumer(IncodeWelcome incodeWelcome, BaseListener baseListener, androidx.core.util.Consumer consumer) {
        this.caseIndex = 2;
        this.welcome = incodeWelcome;
        this.listener = baseListener;
        this.callback = consumer;
    }

    @Override
    public final void accept(Object object) {
        switch (this.caseIndex) {
            default: {
                FaceMatchResult faceMatchResult = (FaceMatchResult) object;
                IncodeWelcome.onFaceMatchResult(this.welcome, this.callback, this.listener, faceMatchResult);
                return;
            }
            case 1: {
                CurpValidationResult curpValidationResult = (CurpValidationResult) object;
                IncodeWelcome.onCurpValidationResult(this.welcome, this.callback, this.listener, curpValidationResult);
                return;
            }
            case 2: {
                // The NFC handler takes the listener before the callback, unlike the other three
                // handlers, which take the callback first.
                IncodeWelcome.onNfcScanResult(this.welcome, this.listener, this.callback, (NfcScanResult) object);
                return;
            }
            case 0:
        }
        VideoSelfieResult videoSelfieResult = (VideoSelfieResult) object;
        IncodeWelcome.onVideoSelfieResult(this.welcome, this.callback, this.listener, videoSelfieResult);
    }
}
