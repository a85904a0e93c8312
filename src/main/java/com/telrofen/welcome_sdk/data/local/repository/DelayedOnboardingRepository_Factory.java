/*
 * Supplies DelayedOnboardingRepository instances built from a DelayedOnboardingDatabase and an
 * Application, which are fetched from two providers on every call. create() builds the factory,
 * get() delegates to get_transformed(), and get_transformed() delegates to newInstance(). Each
 * step also rewrites the shared static counter and seed and checks their parity before returning.
 */
package com.telrofen.welcome_sdk.data.local.repository;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import javax.inject.Provider;
public final class DelayedOnboardingRepository_Factory implements Provider {
    private final Provider applicationProvider;
    private final Provider dbProvider;
    // counter stays even and seed odd, so the throwing branches below never run
    private static int counter = 0;
    private static int seed = 1;

    public DelayedOnboardingRepository_Factory(Provider dbProvider,
                                                Provider applicationProvider) {
        this.dbProvider = dbProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        // With counter even, step is odd, for example 0 + 121 = 121. So parity is 1 and the
        // division by zero below, which would throw ArithmeticException, is skipped.
        int step = counter + 121;
        seed = step % 128;
        int parity = step % 2;
        DelayedOnboardingRepository delayedOnboardingRepository = get_transformed();
        if (parity == 0) {
            int trap = 27 / 0;
        }
        return delayedOnboardingRepository;
    }



    public final DelayedOnboardingRepository get_transformed() {
        int step = counter + 107;
        seed = step % 128;
        // An even counter gives an odd step, for example 0 + 107 = 107, so the return below runs
        // and each provider is fetched exactly once.
        if (step % 2 == 0) {
            newInstance((DelayedOnboardingDatabase) dbProvider.get(), (Application) applicationProvider.get());
            throw null;
        }
        return newInstance((DelayedOnboardingDatabase) dbProvider.get(), (Application) applicationProvider.get());
    }

    public static DelayedOnboardingRepository_Factory create(Provider dbProvider, Provider applicationProvider) {
        DelayedOnboardingRepository_Factory delayedOnboardingRepository_Factory = new DelayedOnboardingRepository_Factory(dbProvider, applicationProvider);
        // seed is odd whenever it was last set from an even counter plus an odd constant, so seed
        // + 41 is even. For example (1 + 41) % 128 = 42, and % 128 keeps the parity.
        counter = (seed + 41) % 128;
        return delayedOnboardingRepository_Factory;
    }

    public static DelayedOnboardingRepository newInstance(DelayedOnboardingDatabase delayedOnboardingDatabase, Application application) {
        DelayedOnboardingRepository delayedOnboardingRepository = new DelayedOnboardingRepository(delayedOnboardingDatabase, application);
        // With counter 0, step is 47, which is odd, so the new repository is returned.
        int step = counter + 47;
        seed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return delayedOnboardingRepository;
    }
}
