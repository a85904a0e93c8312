package com.telrofen.welcome_sdk.ui.tax_id_validation;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to the n_2 mapping interface, with selector choosing the branch
 * that applies it.
 */
public final class TaxIdMapper implements Function {

    public final int selector;
    public final Function1 transform;

    public TaxIdMapper(Function1 transform, int selector) {
        this.selector = selector;
        this.transform = transform;
    }

    @Override
    public final Object apply(Object input) {
        switch (selector) {
            case 0:
                return transform.invoke(input);
            // Every selector except 0 takes this branch, including negative values.
            default:
                return transform.invoke(input);
        }
    }
}
