/*
 * Adapts an androidx Consumer that passes a result object plus the stored Runnable to an
 * IncodeWelcome static handler, selected by caseIndex among video conference, user consent and
 * video selfie acceptance.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult;
import com.telrofen.welcome_sdk.results.UserConsentResult;
import com.telrofen.welcome_sdk.results.VideoConferenceResult;

public final class RunnableConsumer implements androidx.core.util.Consumer {
    public final int caseIndex;
    public final Runnable callback;

    public RunnableConsumer(int n, Runnable runnable) {
        this.caseIndex = n;
        this.callback = runnable;
    }

    @Override
    public final void accept(Object object) {
        int n = this.caseIndex;
        Runnable runnable = this.callback;
        // Index 0 breaks to the video conference call below, 1 handles user consent, and any other
        // index treats the object as an AcceptVideoSelfieResult.
        switch (n) {
            default:
                IncodeWelcome.onAcceptVideoSelfieResult(runnable, (AcceptVideoSelfieResult) object);
                return;
            case 1:
                IncodeWelcome.onUserConsentResult(runnable, (UserConsentResult) object);
                return;
            case 0:
                break;
        }
        IncodeWelcome.onVideoConferenceResult(runnable, (VideoConferenceResult) object);
    }
}
