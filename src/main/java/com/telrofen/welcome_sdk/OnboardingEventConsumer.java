/*
 * Forwards onboarding events to one OnboardingListener. The integer code decides whether an
 * incoming value is an event result, an interview event result, a waiting-time number, a
 * queue-position number or an error.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.listeners.BiConsumer;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.EventResult;
import com.telrofen.welcome_sdk.results.InterviewEventResult;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import functional.SingleConsumer;

public final class OnboardingEventConsumer implements SingleConsumer, BiConsumer {
    public final IncodeWelcome.OnboardingListener listener;
    public final int switching_field;

    public OnboardingEventConsumer(IncodeWelcome.OnboardingListener onboardingListener, int type) {
        this.switching_field = type;
        this.listener = onboardingListener;
    }

    @Override
    public void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                IncodeWelcome.onEventResult(this.listener, (EventResult) obj);
                return;
            case 1:
                IncodeWelcome.onInterviewEventResult(this.listener, (InterviewEventResult) obj);
                return;
            case 2:
                // Unboxing a null Integer here or in the next case throws NullPointerException
                // before the listener is called.
                this.listener.onEstimatedWaitingTime(((Integer) obj).intValue());
                return;
            case 3:
                this.listener.onQueuePositionChanged(((Integer) obj).intValue());
                return;
            default:
                // Codes 4 and above, and negative codes, all treat the value as a Throwable.
                IncodeWelcome.onOnboardingListenerError(this.listener, (Throwable) obj);
                return;
        }
    }

    @Override
    public void accept(Object first, Object second) {
        // Ignores the type code: every instance reports a document validation as a (type, result)
        // pair.
        this.listener.onDocumentValidationCompleted((DocumentType) first, (DocumentValidationResult) second);
    }
}
