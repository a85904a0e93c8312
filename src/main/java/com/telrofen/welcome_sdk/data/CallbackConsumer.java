package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;

/**
 * Hands the captured Function0 and the item, cast to ResponseSuccess, to one of two repository calls; kind
 * 0 picks the first, anything else the second.
 */
public final class CallbackConsumer implements Consumer {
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
            IncodeWelcomeRepository.accessInvokeOnDispose(this.callback, (ResponseSuccess) item);
        } else {
            IncodeWelcomeRepository.accessInvokeWithDisposable(this.callback, (ResponseSuccess) item);
        }
    }
}
