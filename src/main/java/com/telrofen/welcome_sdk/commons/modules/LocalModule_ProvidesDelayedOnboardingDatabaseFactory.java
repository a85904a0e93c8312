/*
 * A Dagger-style Provider for the delayed-onboarding Room database. get() calls getTyped(), which
 * pulls the Application from applicationProvider and passes it to the static
 * providesDelayedOnboardingDatabase. That method asks LocalModule for the database and checks it
 * for null. This class keeps no instance, and LocalModule builds a new database object per call,
 * so every successful get() yields a distinct object. The two static counters are shared by all
 * instances of this factory and are updated modulo 128 on each call.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalModule_ProvidesDelayedOnboardingDatabaseFactory implements Provider {
    private static int eventFlushCount = 1;
    private static int initializationCountdown;
    private final LocalModule module;
    /**
     * Read again on every getTyped() call instead of once at construction.
     */
    private final Provider applicationProvider;

    public LocalModule_ProvidesDelayedOnboardingDatabaseFactory(LocalModule module, Provider applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Creates the factory without touching either argument, so a null module or provider only
     * fails later, when get() runs.
     */
    public static LocalModule_ProvidesDelayedOnboardingDatabaseFactory create(LocalModule module, Provider applicationProvider) {
        LocalModule_ProvidesDelayedOnboardingDatabaseFactory localModule_ProvidesDelayedOnboardingDatabaseFactory = new LocalModule_ProvidesDelayedOnboardingDatabaseFactory(module, applicationProvider);
        int i = eventFlushCount + 77;
        initializationCountdown = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return localModule_ProvidesDelayedOnboardingDatabaseFactory;
    }

    public static DelayedOnboardingDatabase providesDelayedOnboardingDatabase(LocalModule module, Application application) {
        int i = eventFlushCount + 97;
        initializationCountdown = i % 128;
        int parity = i % 2;
        DelayedOnboardingDatabase delayedOnboardingDatabaseProvidesDelayedOnboardingDatabase = module.providesDelayedOnboardingDatabase(application);
        // A normal return implies a non-null database, because checkNotNull throws
        // NullPointerException otherwise.
        Preconditions.checkNotNull(delayedOnboardingDatabaseProvidesDelayedOnboardingDatabase);
        if (parity != 0) {
            throw null;
        }
        int i2 = initializationCountdown + 43;
        eventFlushCount = i2 % 128;
        if (i2 % 2 == 0) {
            int quotient = 46 / 0;
        }
        return delayedOnboardingDatabaseProvidesDelayedOnboardingDatabase;
    }

    public final DelayedOnboardingDatabase getTyped() {
        initializationCountdown = (eventFlushCount + 11) % 128;
        // The Application cast happens here, so the injected provider must return an Application
        // or this line throws ClassCastException.
        DelayedOnboardingDatabase delayedOnboardingDatabaseProvidesDelayedOnboardingDatabase = providesDelayedOnboardingDatabase(this.module, (Application) this.applicationProvider.get());
        int i2 = eventFlushCount + 115;
        initializationCountdown = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return delayedOnboardingDatabaseProvidesDelayedOnboardingDatabase;
    }

    @Override
    public final Object get() {
        eventFlushCount = (initializationCountdown + 35) % 128;
        DelayedOnboardingDatabase typed = getTyped();
        int i2 = eventFlushCount + 77;
        initializationCountdown = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return typed;
    }
}
