/*
 * Builds the delayed-onboarding repository from two injected providers, one for a database and one
 * for an Application, and passes both to the module. get calls createInstance, which fetches the
 * database before the Application because Java evaluates arguments left to right. createInstance
 * then hands both to the static providesDelayedOnboardingRepository, where the module's result is
 * null-checked. Every path steps two static counters that all instances share.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;

import dagger.internal.Preconditions;

public final class DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory implements Provider {
    @Override
    public final Object get() {
        // Starting from sequenceC at 0, i is 7, which is odd, so the normal path is taken.
        int i = sequenceC + 7;
        sequenceD = i % 128;
        if (i % 2 == 0) {
            createInstance();
            throw null;
        }
        DelayedOnboardingRepository repository = createInstance();
        sequenceD = (sequenceC + 35) % 128;
        return repository;
    }

    public final DelayedOnboardingRepository createInstance() {
        sequenceD = (sequenceC + 73) % 128;
        DelayedOnboardingRepository repository = providesDelayedOnboardingRepository(this.module, (DelayedOnboardingDatabase) this.dbProvider.get(), (Application) this.applicationProvider.get());
        // On the first call, providesDelayedOnboardingRepository leaves sequenceD at 79, so
        // sequenceC becomes 116. The next get then sees i of 123, which is still odd.
        sequenceC = (sequenceD + 37) % 128;
        return repository;
    }

    private final DelayedOnboardingRepositoryModule module;
    private final Provider dbProvider;
    private final Provider applicationProvider;

    public DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory(DelayedOnboardingRepositoryModule module, Provider dbProvider, Provider applicationProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
        this.applicationProvider = applicationProvider;
    }

    public static DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory create(DelayedOnboardingRepositoryModule module, Provider provider, Provider provider2) {
        DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory factory = new DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory(module, provider, provider2);
        // With sequenceC at 0, i is 117, which is odd, so the division is skipped.
        int i = sequenceC + 117;
        sequenceD = i % 128;
        if (i % 2 == 0) {
            int i1 = 51 / 0;
        }
        return factory;
    }

    public static DelayedOnboardingRepository providesDelayedOnboardingRepository(DelayedOnboardingRepositoryModule module, DelayedOnboardingDatabase database, Application application) {
        sequenceD = (sequenceC + 51) % 128;
        DelayedOnboardingRepository repository = module.providesDelayedOnboardingRepository(database, application);
        Preconditions.checkNotNullFromProvides(repository);
        // With sequenceC at 0, i is 79, odd, and the repository is returned; with sequenceC at
        // 116, i is 195, also odd.
        int i = sequenceC + 79;
        sequenceD = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return repository;
    }
    // Call counters; their parity picks the branches that throw.
    private static int sequenceC = 0;
    private static int sequenceD = 1;
}
