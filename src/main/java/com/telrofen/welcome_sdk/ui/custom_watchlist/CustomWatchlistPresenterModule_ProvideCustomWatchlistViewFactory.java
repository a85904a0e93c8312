/*
 * A Dagger Provider that asks a CustomWatchlistPresenterModule for the
 * CustomWatchlistContract.View. get delegates to getView, which calls the static
 * provideCustomWatchlistView with the module stored at construction.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory implements Provider {
    private static int state = 1;
    private static int nextState;
    private final CustomWatchlistPresenterModule module;

    public CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory(CustomWatchlistPresenterModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        state = (nextState + 3) % 128;
        CustomWatchlistContract.View view = getView();
        int i = nextState + 87;
        state = i % 128;
        if (i % 2 == 0) {
            int i1 = 73 / 0;
        }
        return view;
    }

    public final CustomWatchlistContract.View getView() {
        int i = nextState + 109;
        state = i % 128;
        int i1 = i % 2;
        CustomWatchlistContract.View view = provideCustomWatchlistView(module);
        if (i1 == 0) {
            int i2 = 13 / 0;
        }
        return view;
    }

    /**
     * Each call returns a new factory that holds a reference to the given module, so all factories
     * created from one module share its state.
     */
    public static CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory create(CustomWatchlistPresenterModule module) {
        CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory factory = new CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory(module);
        state = (nextState + 115) % 128;
        return factory;
    }

    /**
     * A null view from the module is rejected by Preconditions.checkNotNullFromProvides, which
     * throws NullPointerException. A module that returns null therefore fails here rather than
     * where the view is later used.
     */
    public static CustomWatchlistContract.View provideCustomWatchlistView(CustomWatchlistPresenterModule instance) {
        int i = nextState + 41;
        state = i % 128;
        int i1 = i % 2;
        CustomWatchlistContract.View view = instance.provideCustomWatchlistView();
        Preconditions.checkNotNullFromProvides(view);
        if (i1 == 0) {
            throw null;
        }
        return view;
    }
}
