package com.telrofen.welcome_sdk.ui.tax_id_validation;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin callback to the f_2 consumer interface, with selector choosing the branch
 * that passes each value to it.
 */
public final class TaxIdConsumer implements Consumer {

    public final int selector;
    public final Function1 callback;

    public TaxIdConsumer(Function1 callback, int selector) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        switch (selector) {
            case 0:
                callback.invoke(value);
                return;
            case 1:
                callback.invoke(value);
                return;
            // Any selector other than 0 or 1 lands here, so unknown values never fail.
            default:
                callback.invoke(value);
                return;
        }
    }
}
