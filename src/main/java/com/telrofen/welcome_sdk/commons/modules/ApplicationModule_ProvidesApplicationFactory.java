/*
 * Provider that gets the Application out of an ApplicationModule. create wraps the module, and get
 * hands off to createInstance. createInstance calls the static providesApplication, which asks the
 * module and rejects a null result through Dagger's Preconditions. All instances share the static
 * counters, and each call reads the values the previous call left behind.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import android.app.Application;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesApplicationFactory implements Provider {
    @Override
    public final Object get() {
        // On the first call after create, sequenceA is 1, so i is 34, which is even, and
        // createInstance runs on the normal path.
        int i = sequenceA + 33;
        sequenceB = i % 128;
        if (i % 2 != 0) {
            createInstance();
            throw null;
        }
        return createInstance();
    }

    public final Application createInstance() {
        // Continuing that trace, sequenceB is 34 from get, so i is 143, odd, and sequenceA becomes
        // 15.
        int i = sequenceB + 109;
        sequenceA = i % 128;
        if (i % 2 == 0) {
            providesApplication(this.module);
            throw null;
        }
        return providesApplication(this.module);
    }


    private final ApplicationModule module;

    public ApplicationModule_ProvidesApplicationFactory(ApplicationModule module) {
        this.module = module;
    }

    public static ApplicationModule_ProvidesApplicationFactory create(ApplicationModule module) {
        ApplicationModule_ProvidesApplicationFactory factory = new ApplicationModule_ProvidesApplicationFactory(module);
        int i = sequenceA + 125;
        sequenceB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return factory;
    }

    public static Application providesApplication(ApplicationModule module) {
        // With sequenceA at 15, i is 72 and i1 is 0, so the division below is skipped and
        // sequenceB ends at 54.
        int i = sequenceA + 57;
        sequenceB = i % 128;
        int i1 = i % 2;
        Application application = module.providesApplication();
        Preconditions.checkNotNullFromProvides(application);
        if (i1 != 0) {
            int i2 = 95 / 0;
        }
        sequenceB = (sequenceA + 39) % 128;
        return application;
    }
    // Call counters; their parity picks the branches that throw.
    private static int sequenceB = 0;
    private static int sequenceA = 1;
}
