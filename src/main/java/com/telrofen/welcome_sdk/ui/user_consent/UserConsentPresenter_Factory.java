/*
 * Builds a UserConsentPresenter from two providers, one for the IncodeWelcomeRepository and one
 * for the UserConsentContract.View. get() calls getPresenter, which pulls one value from each
 * provider and passes them to newInstance, where the constructor is called. Each get() therefore
 * yields a new presenter, while the providers decide whether the repository and the view are
 * shared between presenters.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

public final class UserConsentPresenter_Factory implements javax.inject.Provider {
    // Counters driving the opaque predicates inserted by the obfuscator
    private static int seed = 1;
    private static int nextSeed;
    private final javax.inject.Provider mIncodeWelcomeRepositoryProvider;
    private final javax.inject.Provider viewProvider;

    public static UserConsentPresenter_Factory create(javax.inject.Provider mIncodeWelcomeRepositoryProvider, javax.inject.Provider viewProvider) {
        UserConsentPresenter_Factory factory = new UserConsentPresenter_Factory(mIncodeWelcomeRepositoryProvider, viewProvider);
        nextSeed = (seed + 73) % 128;
        return factory;
    }

    /**
     * Usable without a factory instance when both dependencies are already at hand. The repository
     * comes first, then the view, matching the constructor.
     */
    public static UserConsentPresenter newInstance(IncodeWelcomeRepository mIncodeWelcomeRepository, UserConsentContract.View view) {
        UserConsentPresenter presenter = new UserConsentPresenter(mIncodeWelcomeRepository, view);
        int i = seed + 93;
        nextSeed = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return presenter;
    }

    public UserConsentPresenter_Factory(javax.inject.Provider mIncodeWelcomeRepositoryProvider, javax.inject.Provider viewProvider) {
        this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public final Object get() {
        int i = nextSeed + 85;
        seed = i % 128;
        if (i % 2 == 0) {
            getPresenter();
            throw null;
        }
        UserConsentPresenter presenter = getPresenter();
        nextSeed = (seed + 63) % 128;
        return presenter;
    }

    /**
     * The repository provider is queried before the view provider, because Java evaluates
     * arguments left to right.
     */
    public final UserConsentPresenter getPresenter() {
        int i = nextSeed + 119;
        seed = i % 128;
        if (i % 2 == 0) {
            newInstance((IncodeWelcomeRepository) mIncodeWelcomeRepositoryProvider.get(), (UserConsentContract.View) viewProvider.get());
            throw null;
        }
        return newInstance((IncodeWelcomeRepository) mIncodeWelcomeRepositoryProvider.get(), (UserConsentContract.View) viewProvider.get());
    }
}
