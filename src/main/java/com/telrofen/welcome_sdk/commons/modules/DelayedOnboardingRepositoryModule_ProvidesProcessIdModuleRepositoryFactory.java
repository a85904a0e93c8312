/*
 * Supplies the process-id module repository. get calls createInstance, which fetches the database
 * from the provider and passes it, together with the module, to the static
 * providesProcessIdModuleRepository for a null-checked result. Both branches in createInstance
 * make the same call; the counter parity only decides whether a division follows it. Every
 * instance shares the static counters.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository;

import dagger.internal.Preconditions;

public final class DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory implements Provider {
    @Override
    public final Object get() {
        // After create has set sequenceC to 90, sequenceE becomes 91 here.
        sequenceE = (sequenceC + 1) % 128;
        ProcessIdModuleRepository repository = createInstance();
        // With sequenceC at 118, i is 185, which is odd, so the repository is returned.
        int i = sequenceC + 67;
        sequenceE = i % 128;
        if (i % 2 == 0) {
            int i1 = 20 / 0;
        }
        return repository;
    }

    public final ProcessIdModuleRepository createInstance() {
        ProcessIdModuleRepository repository;
        // With sequenceC at 90, i is 141, which is odd, so the else branch runs and sequenceE
        // becomes 13.
        int i = sequenceC + 51;
        sequenceE = i % 128;
        if (i % 2 == 0) {
            repository = providesProcessIdModuleRepository(this.module, (DelayedOnboardingDatabase) this.dbProvider.get());
            int i1 = 64 / 0;
        } else {
            repository = providesProcessIdModuleRepository(this.module, (DelayedOnboardingDatabase) this.dbProvider.get());
        }
        return repository;
    }

    private final DelayedOnboardingRepositoryModule module;
    private final Provider dbProvider;

    public DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory(DelayedOnboardingRepositoryModule module, Provider dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory create(DelayedOnboardingRepositoryModule module, Provider provider) {
        DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory factory = new DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory(module, provider);
        // With sequenceE at 1, sequenceC becomes 90.
        sequenceC = (sequenceE + 89) % 128;
        return factory;
    }

    public static ProcessIdModuleRepository providesProcessIdModuleRepository(DelayedOnboardingRepositoryModule module, DelayedOnboardingDatabase database) {
        // With sequenceE at 13, sequenceC becomes 118; i is then 149, which is odd, so the
        // division is skipped.
        sequenceC = (sequenceE + 105) % 128;
        ProcessIdModuleRepository repository = module.providesProcessIdModuleRepository(database);
        Preconditions.checkNotNullFromProvides(repository);
        int i = sequenceC + 31;
        sequenceE = i % 128;
        if (i % 2 == 0) {
            int i1 = 35 / 0;
        }
        return repository;
    }
    // Call counters; their parity picks the branches that throw.
    private static int sequenceC = 0;
    private static int sequenceE = 1;
}
