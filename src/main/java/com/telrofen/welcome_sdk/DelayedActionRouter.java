/*
 * Adapts a Kotlin Function1 to the accept and test callback interfaces. Each call goes to a static
 * helper chosen by the integer code, which receives the function and the incoming value.
 */
package com.telrofen.welcome_sdk;

import kotlin.jvm.functions.Function1;

import functional.Predicate;
import functional.SingleConsumer;

public final class DelayedActionRouter implements Predicate, SingleConsumer {
    public final Function1 function;
    /**
     * One code serves both methods, but the two switches map codes separately. For example, code
     * 12 reaches ScreenRecordingManager.handleValue in accept and testValue in test.
     */
    public final int switching_field;

    public DelayedActionRouter(Function1 function, int type) {
        this.switching_field = type;
        this.function = function;
    }

    @Override
    public void accept(Object obj) {
        // Codes 1 to 9 go to DelayedOnboardingHandler and code 10 to ScreenRecordingManager; code
        // 0, code 11 and every other value reach the default.
        switch (this.switching_field) {
            case 1:
                DelayedOnboardingHandler.acceptValue(this.function, obj);
                return;
            case 2:
                DelayedOnboardingHandler.consumeValue(this.function, obj);
                return;
            case 3:
                DelayedOnboardingHandler.handleValue(this.function, obj);
                return;
            case 4:
                DelayedOnboardingHandler.deliverValue(this.function, obj);
                return;
            case 5:
                DelayedOnboardingHandler.forwardValue(this.function, obj);
                return;
            case 6:
                DelayedOnboardingHandler.passValue(this.function, obj);
                return;
            case 7:
                DelayedOnboardingHandler.relayValue(this.function, obj);
                return;
            case 8:
                DelayedOnboardingHandler.dispatchValue(this.function, obj);
                return;
            case 9:
                DelayedOnboardingHandler.notifyValue(this.function, obj);
                return;
            case 10:
                ScreenRecordingManager.consumeValue(this.function, obj);
                return;
            default:
                ScreenRecordingManager.handleValue(this.function, obj);
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        // Only 0 and 12 have their own branch; all other codes, including those accept uses, fall
        // to testItemBridge.
        switch (this.switching_field) {
            case 0:
                return SyncDelayedOnboardingHandler$sync$2.testBridge(this.function, obj);
            case 12:
                return ScreenRecordingManager.testValue(this.function, obj);
            default:
                return SyncDelayedOnboardingHandler.testItemBridge(this.function, obj);
        }
    }
}
