/*
 * Builds NamePresenter instances from a repository provider and a view provider. get() calls
 * createPresenter, which fetches one IncodeWelcomeRepository and one NameContract.View, casts them
 * and passes them to newInstance, the single place the constructor runs. create builds the factory
 * around the two providers. Static counters shared across instances are stepped mod 128.
 */
package com.telrofen.welcome_sdk.ui.name;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

public final class NamePresenter_Factory implements Provider {
    // Counters driving the parity checks below.
    private static int flowState = 0;
    private static int flowCounter = 1;
    /**
     * Its get() result is cast to IncodeWelcomeRepository, so it must supply that type.
     */
    private final Provider repositoryProvider;
    private final Provider viewProvider;

    public NamePresenter_Factory(Provider provider, Provider provider2) {
        this.repositoryProvider = provider;
        this.viewProvider = provider2;
    }

    public static NamePresenter_Factory create(Provider provider, Provider provider2) {
        NamePresenter_Factory namePresenter_Factory = new NamePresenter_Factory(provider, provider2);
        flowState = (flowCounter + 111) % 128;
        return namePresenter_Factory;
    }

    /**
     * Creates a new presenter per call, passing both arguments through without checks.
     */
    public static NamePresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, NameContract.View view) {
        NamePresenter namePresenter = new NamePresenter(incodeWelcomeRepository, view);
        int i = flowCounter + 83;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return namePresenter;
    }

    @Override
    public final Object get() {
        int i = flowCounter + 95;
        flowState = i % 128;
        if (i % 2 != 0) {
            createPresenter();
            throw null;
        }
        return createPresenter();
    }

    /**
     * The repository is fetched before the view because arguments are evaluated left to right.
     * Both providers are queried on every call.
     */
    public final NamePresenter createPresenter() {
        flowCounter = (flowState + 95) % 128;
        NamePresenter newInstance = newInstance((IncodeWelcomeRepository) this.repositoryProvider.get(), (NameContract.View) this.viewProvider.get());
        int i = flowCounter + 91;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return newInstance;
    }
}
