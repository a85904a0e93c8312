/*
 * Lets one Rx Consumer class stand in for eleven handlers. Each instance stores a Kotlin function
 * and an integer kind, and every accept call passes that function and the received value to the
 * static helper chosen by kind. Kinds 0 through 9 each go to a fixed helper, and any other value
 * falls to the default branch, so one class serves many subscription sites.
 */
package com.telrofen.welcome_sdk.commons.utils;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a consumed value to the helper selected by {@code kind}.
 */
public final class ConsumerDispatcher implements Consumer {

    /**
     * Read on every accept call to pick the helper. Values outside 0 to 9, including negatives,
     * all reach the haptic-state handler.
     */
    public final int kind;
    public final Function1 consumer;

    public ConsumerDispatcher(Function1 consumer, int kind) {
        this.kind = kind;
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0:
                EventSendFunction.invokeFunction(this.consumer, object);
                return;
            case 1:
                EventUtils.onApiResponseSuccessful(this.consumer, object);
                return;
            case 2:
                EventUtils.handleEventResult(this.consumer, object);
                return;
            case 3:
                EventUtils.handleEventResponse(this.consumer, object);
                return;
            case 4:
                EventUtils.handleBatchResult(this.consumer, object);
                return;
            case 5:
                EventUtils.handleBatchResponse(this.consumer, object);
                return;
            case 6:
                EventUtils.handleEncodedEvents(this.consumer, object);
                return;
            case 7:
                HapticFeedbackUtils.Companion.handleHapticEvent(this.consumer, object);
                return;
            case 8:
                HapticFeedbackUtils.Companion.handleHapticResult(this.consumer, object);
                return;
            case 9:
                HapticFeedbackUtils.Companion.handleHapticResponse(this.consumer, object);
                return;
            default:
                HapticFeedbackUtils.Companion.handleHapticState(this.consumer, object);
                return;
        }
    }
}
