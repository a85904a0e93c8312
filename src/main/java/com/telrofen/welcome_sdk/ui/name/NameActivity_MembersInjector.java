/*
 * Sets the presenter field on a NameActivity using the same MembersInjector pattern as the consent
 * screen. create wraps a Provider. The generic injectMembers casts and forwards to the typed
 * overload, which pulls one NamePresenter and assigns it through the static injectPresenter.
 * Static counters shared across instances are stepped mod 128 around each call.
 */
package com.telrofen.welcome_sdk.ui.name;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NameActivity_MembersInjector implements MembersInjector {
    // Counters driving the parity checks below.
    private static int flowCounter = 1;
    private static int flowState = 0;
    /**
     * Called once per injection; the injector keeps no presenter of its own.
     */
    private final Provider presenterProvider;

    public NameActivity_MembersInjector(Provider provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        NameActivity_MembersInjector nameActivity_MembersInjector = new NameActivity_MembersInjector(provider);
        flowCounter = (flowState + 89) % 128;
        return nameActivity_MembersInjector;
    }

    /**
     * Static, so it can be called without an injector instance. The field is overwritten with
     * whatever value is passed, null included.
     */
    public static void injectPresenter(NameActivity nameActivity, NamePresenter namePresenter) {
        int i = flowState;
        flowCounter = (i + 111) % 128;
        nameActivity.presenter = namePresenter;
        int i2 = i + 103;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 45 / 0;
        }
    }

    /**
     * Casting the provider's result to NamePresenter makes a wrongly typed binding fail before the
     * assignment.
     */
    public final void injectMembers(NameActivity nameActivity) {
        int i = flowCounter + 99;
        flowState = i % 128;
        if (i % 2 != 0) {
            injectPresenter(nameActivity, (NamePresenter) this.presenterProvider.get());
            throw null;
        }
        injectPresenter(nameActivity, (NamePresenter) this.presenterProvider.get());
    }

    /**
     * Interface entry point. A non-NameActivity argument throws ClassCastException at the cast.
     */
    @Override
    public final void injectMembers(Object obj) {
        flowState = (flowCounter + 51) % 128;
        injectMembers((NameActivity) obj);
        flowCounter = (flowState + 29) % 128;
    }
}
