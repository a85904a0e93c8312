/*
 * Routes each value given to accept to one of six ExternalEventTracker methods, picked by the kind
 * passed first to the constructor. The stored object is untyped: kinds 0 to 4 cast it to Function1
 * and any other kind to ExternalEventTracker, so the caller must pair each kind with the right
 * object.
 */
package com.telrofen.welcome_sdk.analytics;

import functional.SingleConsumer;

import kotlin.jvm.functions.Function1;

public final class ExternalEventConsumer implements SingleConsumer {
    public final Object function;
    public final int kind;

    public ExternalEventConsumer(int i, Object obj) {
        this.kind = i;
        this.function = obj;
    }

    @Override // functional.SingleConsumer
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.function;
        switch (i) {
            case 0:
                ExternalEventTracker$getIdsForAllExternalEventsIfAvailable$2.acceptWith((Function1) obj2, obj);
                return;
            case 1:
                ExternalEventTracker$onQuickShotSuccess$1$1.acceptResultWith((Function1) obj2, obj);
                return;
            case 2:
                ExternalEventTracker.passToFunction((Function1) obj2, obj);
                return;
            case 3:
                ExternalEventTracker.forwardToFunction((Function1) obj2, obj);
                return;
            case 4:
                ExternalEventTracker.deliverToFunction((Function1) obj2, obj);
                return;
            // Only this branch casts the stored object to ExternalEventTracker, and with kinds 0
            // to 4 a tracker would fail the Function1 cast.
            default:
                ExternalEventTracker.handleEvent((ExternalEventTracker) obj2, obj);
                return;
        }
    }
}
