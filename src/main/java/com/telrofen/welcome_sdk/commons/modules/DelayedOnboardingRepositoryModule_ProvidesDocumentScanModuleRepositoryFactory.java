/*
 * Supplies the document-scan module repository using a database provider and the
 * delayed-onboarding module. get goes through createInstance, which fetches the database and calls
 * the static providesDocumentScanModuleRepository. Both branches in createInstance make that same
 * call; the counter parity only decides whether a division follows it. The counters are static, so
 * every factory instance shares them.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository;

import dagger.internal.Preconditions;

public final class DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory implements Provider {
    @Override
    public final Object get() {
        // After create, sequenceE is still 1, so i is 94, which is even, and the normal path runs.
        int i = sequenceE + 93;
        sequenceD = i % 128;
        if (i % 2 != 0) {
            createInstance();
            throw null;
        }
        DocumentScanModuleRepository repository = createInstance();
        // With sequenceE at 97, i1 is 116, which is even, so no division happens and the
        // repository is returned.
        int i1 = sequenceE + 19;
        sequenceD = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 32 / 0;
        }
        return repository;
    }

    public final DocumentScanModuleRepository createInstance() {
        DocumentScanModuleRepository repository;
        // With sequenceD at 94 from get, i is 153, which is odd, so the else branch runs and
        // sequenceE becomes 25.
        int i = sequenceD + 59;
        sequenceE = i % 128;
        if (i % 2 == 0) {
            repository = providesDocumentScanModuleRepository(this.module, (DelayedOnboardingDatabase) this.dbProvider.get());
            int i1 = 20 / 0;
        } else {
            repository = providesDocumentScanModuleRepository(this.module, (DelayedOnboardingDatabase) this.dbProvider.get());
        }
        sequenceE = (sequenceD + 79) % 128;
        return repository;
    }

    private final DelayedOnboardingRepositoryModule module;
    private final Provider dbProvider;

    public DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory(DelayedOnboardingRepositoryModule module, Provider dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory create(DelayedOnboardingRepositoryModule module, Provider provider) {
        DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory factory = new DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory(module, provider);
        sequenceD = (sequenceE + 59) % 128;
        return factory;
    }

    public static DocumentScanModuleRepository providesDocumentScanModuleRepository(DelayedOnboardingRepositoryModule module, DelayedOnboardingDatabase database) {
        // With sequenceE at 25, sequenceD becomes 18 and sequenceE ends at 1; createInstance then
        // sets sequenceE to 97.
        sequenceD = (sequenceE + 121) % 128;
        DocumentScanModuleRepository repository = module.providesDocumentScanModuleRepository(database);
        Preconditions.checkNotNullFromProvides(repository);
        sequenceE = (sequenceD + 111) % 128;
        return repository;
    }
    // Call counters; their parity picks the branches that throw.
    private static int sequenceD = 0;
    private static int sequenceE = 1;
}
