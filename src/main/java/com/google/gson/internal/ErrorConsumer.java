package com.google.gson.internal;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Error handler handed to Rx subscriptions; the kind tells the call sites apart and every kind logs
 * the error.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final int kind;

    public ErrorConsumer(final int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(final Throwable throwable) {
        Timber.e(throwable);
    }
}
