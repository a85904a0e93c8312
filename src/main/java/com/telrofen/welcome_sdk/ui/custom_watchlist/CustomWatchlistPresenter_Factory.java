/*
 * A Dagger Provider that builds a CustomWatchlistPresenter from a repository provider and a view
 * provider. get delegates to getPresenter, which fetches one repository and one view and passes
 * them to the static newInstance. Both providers are stored untyped, so their element types are
 * checked only by the casts in getPresenter.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

public final class CustomWatchlistPresenter_Factory implements Provider {
    private static int state;
    private static int nextState = 1;
    private final Provider viewProvider;
    private final Provider repositoryProvider;

    @Override
    public final Object get() {
        CustomWatchlistPresenter instance;
        int i = state + 81;
        nextState = i % 128;
        if (i % 2 == 0) {
            getPresenter();
            throw null;
        }
        instance = getPresenter();
        int i4 = nextState + 79;
        state = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 55 / 0;
        }
        return instance;
    }

    public final CustomWatchlistPresenter getPresenter() {
        int i = nextState + 5;
        state = i % 128;
        CustomWatchlistPresenter presenter;
        if (i % 2 != 0) {
            // Java evaluates arguments left to right, so the repository provider is always called
            // before the view provider. This order matters if their get calls have side effects
            // that depend on each other.
            presenter = newInstance((IncodeWelcomeRepository) repositoryProvider.get(),
                    (CustomWatchlistContract.View) viewProvider.get());
            int i1 = 33 / 0;
        } else {
            presenter = newInstance((IncodeWelcomeRepository) repositoryProvider.get(),
                    (CustomWatchlistContract.View) viewProvider.get());
        }
        state = (nextState + 59) % 128;
        return presenter;
    }

    /**
     * The constructor takes the repository first and the view second, and create() keeps that
     * order. Swapping the arguments compiles, because both are Provider, but the casts in getPresenter
     * then fail.
     */
    public CustomWatchlistPresenter_Factory(Provider repositoryProvider, Provider viewProvider) {
        this.repositoryProvider = repositoryProvider;
        this.viewProvider = viewProvider;
    }

    /**
     * Each call builds a new factory, and nothing is cached in it, so every get produces a new
     * presenter.
     */
    public static CustomWatchlistPresenter_Factory create(Provider repositoryProvider, Provider viewProvider) {
        CustomWatchlistPresenter_Factory factory = new CustomWatchlistPresenter_Factory(repositoryProvider, viewProvider);
        state = (nextState + 53) % 128;
        return factory;
    }

    /**
     * Builds the presenter directly from ready objects without going through any provider, passing
     * the repository first and the view second to the constructor.
     */
    public static CustomWatchlistPresenter newInstance(IncodeWelcomeRepository repository,
            CustomWatchlistContract.View view) {
        CustomWatchlistPresenter presenter = new CustomWatchlistPresenter(repository, view);
        int i = state + 93;
        nextState = i % 128;
        if (i % 2 == 0) {
            int i1 = 15 / 0;
        }
        return presenter;
    }
}
