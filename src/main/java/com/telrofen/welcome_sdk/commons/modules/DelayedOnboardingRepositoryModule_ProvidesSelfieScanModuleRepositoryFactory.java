/*
 * Supplies the selfie-scan module repository using a database provider and the module. get goes
 * through createInstance to the static providesSelfieScanModuleRepository, which null-checks the
 * module's result. Parity checks follow the call in each of these three methods, so a single get
 * passes five of them. The counters are static and shared by all instances.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository;

import dagger.internal.Preconditions;

public final class DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory implements Provider {
    @Override
    public final Object get() {
        sequenceB = (sequenceA + 41) % 128;
        SelfieScanModuleRepository repository = createInstance();
        // With sequenceA at 16, i is 55, which is odd, so the repository is returned.
        int i = sequenceA + 39;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return repository;
    }

    public final SelfieScanModuleRepository createInstance() {
        // After create sets sequenceA to 48, i is 59, which is odd, so the database is fetched
        // only once, on the normal path.
        int i = sequenceA + 11;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            providesSelfieScanModuleRepository(this.module, (DelayedOnboardingDatabase) this.dbProvider.get());
            throw null;
        }
        SelfieScanModuleRepository repository = providesSelfieScanModuleRepository(this.module, (DelayedOnboardingDatabase) this.dbProvider.get());
        // With sequenceB at 51 from providesSelfieScanModuleRepository, i1 is 144, which is even,
        // and sequenceA becomes 16.
        int i1 = sequenceB + 93;
        sequenceA = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return repository;
    }

    private final DelayedOnboardingRepositoryModule module;
    private final Provider dbProvider;

    public DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory(DelayedOnboardingRepositoryModule module, Provider dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory create(DelayedOnboardingRepositoryModule module, Provider provider) {
        DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory factory = new DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory(module, provider);
        sequenceA = (sequenceB + 47) % 128;
        return factory;
    }

    public static SelfieScanModuleRepository providesSelfieScanModuleRepository(DelayedOnboardingRepositoryModule module, DelayedOnboardingDatabase database) {
        // With sequenceA at 48, i is 151 and i1 is 1; then i2 is 51, which is odd, so neither
        // throw is reached.
        int i = sequenceA + 103;
        sequenceB = i % 128;
        int i1 = i % 2;
        SelfieScanModuleRepository repository = module.providesSelfieScanModuleRepository(database);
        Preconditions.checkNotNullFromProvides(repository);
        if (i1 == 0) {
            throw null;
        }
        int i2 = sequenceA + 3;
        sequenceB = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 29 / 0;
        }
        return repository;
    }
    // Call counters; their parity picks the branches that throw.
    private static int sequenceA = 0;
    private static int sequenceB = 1;
}
