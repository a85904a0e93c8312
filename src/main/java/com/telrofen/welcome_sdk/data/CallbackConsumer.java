package com.telrofen.welcome_sdk.data;

import kotlin.jvm.functions.Function0;

/**
 * Hands the captured Function0 and the item, cast to Qb.b_2, to one of two repository calls; kind
 * 0 picks the first, anything else the second.
 */
public final class CallbackConsumer implements Sb.f_2 {
    // Selects which repository call accept() forwards to.
    public final int kind;
    public final Function0 callback;

    public CallbackConsumer(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object item) {
        int kind = this.kind;
        if (kind == 0) {
            IncodeWelcomeRepository.dispatchFunctionAsync(this.callback, (Qb.b_2) item);
        } else {
            IncodeWelcomeRepository.dispatchAsync(this.callback, (Qb.b_2) item);
        }
    }
}
