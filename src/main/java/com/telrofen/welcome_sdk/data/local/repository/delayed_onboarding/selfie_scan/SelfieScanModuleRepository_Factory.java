/*
 * Supplies SelfieScanModuleRepository instances for dependency injection: get delegates to
 * createRepository, which pulls a DelayedOnboardingDatabase from the injected provider and hands
 * it to newInstance, so each get call constructs a new repository rather than reusing one. The
 * static create method builds the factory itself around that provider.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import javax.inject.Provider;
public final class SelfieScanModuleRepository_Factory implements Provider {
    // Branch counters; their parity decides whether the guarded throws below fire.
    private static int flowState;
    private static int flowCounter = 1;
    /**
     * Source of the database; its get result is cast to DelayedOnboardingDatabase, so a provider
     * yielding another type fails with ClassCastException.
     */
    private final Provider dbProvider;

    @Override
    public final Object get() {
        flowState = (flowCounter + 77) % 128;
        SelfieScanModuleRepository repository = createRepository();
        flowCounter = (flowState + 103) % 128;
        return repository;
    }

    public final SelfieScanModuleRepository createRepository() {
        flowState = (flowCounter + 41) % 128;
        SelfieScanModuleRepository repository = newInstance((DelayedOnboardingDatabase) dbProvider.get());
        int i = flowCounter + 35;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return repository;
    }

    public SelfieScanModuleRepository_Factory(Provider dbProvider) {
        this.dbProvider = dbProvider;
    }

    public static SelfieScanModuleRepository_Factory create(Provider dbProvider) {
        SelfieScanModuleRepository_Factory factory = new SelfieScanModuleRepository_Factory(dbProvider);
        flowState = (flowCounter + 45) % 128;
        return factory;
    }

    /**
     * Lets callers build a repository from a database they already hold, without going through a
     * provider.
     */
    public static SelfieScanModuleRepository newInstance(DelayedOnboardingDatabase database) {
        SelfieScanModuleRepository repository = new SelfieScanModuleRepository(database);
        flowCounter = (flowState + 59) % 128;
        return repository;
    }
}
