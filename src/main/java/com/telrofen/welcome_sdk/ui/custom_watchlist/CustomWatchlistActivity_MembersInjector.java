/*
 * Injects a CustomWatchlistPresenter from a Provider into the presenter field of a
 * CustomWatchlistActivity, following the Dagger MembersInjector contract. create wraps the
 * provider in an injector, and injectMembers performs the assignment through the static
 * injectPresenter.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomWatchlistActivity_MembersInjector implements MembersInjector {
    private static int state = 1;
    private static int nextState;
    private final Provider presenterProvider;

    public CustomWatchlistActivity_MembersInjector(Provider presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * This untyped overload serves the raw MembersInjector interface and casts its argument, so
     * passing anything but a CustomWatchlistActivity throws ClassCastException.
     */
    public final void injectMembers(Object o) {
        nextState = (state + 5) % 128;
        injectMembers((CustomWatchlistActivity) o);
        int i = state + 79;
        nextState = i % 128;
        if (i % 2 != 0) {
            int i1 = 21 / 0;
        }
    }

    public final void injectMembers(CustomWatchlistActivity instance) {
        state = (nextState + 51) % 128;
        // A presenter is requested from the provider on each injection; whether it is a new
        // instance depends on how that provider is scoped.
        injectPresenter(instance, (CustomWatchlistPresenter) this.presenterProvider.get());
        nextState = (state + 107) % 128;
    }

    public static MembersInjector create(Provider presenterProvider) {
        CustomWatchlistActivity_MembersInjector injector = new CustomWatchlistActivity_MembersInjector(presenterProvider);
        nextState = (state + 65) % 128;
        return injector;
    }

    public static void injectPresenter(CustomWatchlistActivity activity, CustomWatchlistPresenter presenter) {
        int i = state + 45;
        nextState = i % 128;
        if (i % 2 != 0) {
            activity.presenter = presenter;
            throw null;
        }
        activity.presenter = presenter;
    }
}
