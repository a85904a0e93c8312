/*
 * Supplies the ID-scan module repository. create wraps the module and the database provider, and
 * get reaches createInstance. createInstance fetches the database and calls the static
 * providesIdScanModuleRepository, where the module's result is null-checked. The two static
 * counters carry their values from one call to the next across all instances.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository;

import dagger.internal.Preconditions;

public final class DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory implements Provider {
    @Override
    public final Object get() {
        // After create sets sequenceD to 109, i is 192, which is even, so the normal path is
        // taken.
        int i = sequenceD + 83;
        sequenceB = i % 128;
        if (i % 2 != 0) {
            createInstance();
            throw null;
        }
        return createInstance();
    }

    public final IdScanModuleRepository createInstance() {
        // Continuing, sequenceB becomes 112 here; providesIdScanModuleRepository then leaves
        // sequenceB at 64, and sequenceD ends at 37.
        sequenceB = (sequenceD + 3) % 128;
        IdScanModuleRepository repository = providesIdScanModuleRepository(this.module, (DelayedOnboardingDatabase) this.dbProvider.get());
        sequenceD = (sequenceB + 101) % 128;
        return repository;
    }

    private final DelayedOnboardingRepositoryModule module;
    private final Provider dbProvider;

    public DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory(DelayedOnboardingRepositoryModule module, Provider dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory create(DelayedOnboardingRepositoryModule module, Provider provider) {
        DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory factory = new DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory(module, provider);
        // With sequenceB at 0, i is 109, which is odd, so the division is skipped.
        int i = sequenceB + 109;
        sequenceD = i % 128;
        if (i % 2 == 0) {
            int i1 = 33 / 0;
        }
        return factory;
    }

    public static IdScanModuleRepository providesIdScanModuleRepository(DelayedOnboardingRepositoryModule module, DelayedOnboardingDatabase database) {
        // With sequenceD at 109, i is 226 and i1 is 0, so the division after the null check is
        // skipped.
        int i = sequenceD + 117;
        sequenceB = i % 128;
        int i1 = i % 2;
        IdScanModuleRepository repository = module.providesIdScanModuleRepository(database);
        Preconditions.checkNotNullFromProvides(repository);
        if (i1 != 0) {
            int i2 = 79 / 0;
        }
        sequenceB = (sequenceD + 83) % 128;
        return repository;
    }
    // Call counters; their parity picks the branches that throw.
    private static int sequenceD = 1;
    private static int sequenceB = 0;
}
