package com.telrofen.welcome_sdk.ui.tax_id_validation;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin callback to the f_2 consumer interface, with selector choosing which presenter
 * helper receives each value.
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
                ValidatingTaxIdPresenter.runConsumerChecked(callback, value);
                return;
            case 1:
                ValidatingTaxIdPresenter.runConsumerSafe(callback, value);
                return;
            // Any selector other than 0 or 1 lands here, so unknown values never fail.
            default:
                ValidatingTaxIdPresenter.invokeConsumer(callback, value);
                return;
        }
    }
}
