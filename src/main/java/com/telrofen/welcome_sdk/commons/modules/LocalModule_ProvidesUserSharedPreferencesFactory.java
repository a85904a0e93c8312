/*
 * A Dagger-style Provider for the app's private user preferences. get() calls getTyped(), which
 * fetches the Application and passes it to the static providesUserSharedPreferences. That method
 * asks LocalModule for the SharedPreferences and rejects null. Unlike the database factories,
 * repeated calls normally return the same object, because Android caches preferences by file name.
 * The static counters are updated modulo 128 and shared by all instances.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalModule_ProvidesUserSharedPreferencesFactory implements Provider {
    private static int queuedTaskCount;
    private static int eventFlushQueue = 1;
    private final LocalModule module;
    /**
     * Read each time getTyped() runs, so the Application is never stored in this factory.
     */
    private final Provider applicationProvider;

    public LocalModule_ProvidesUserSharedPreferencesFactory(LocalModule module, Provider applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Only wraps the module and provider, and does no other work at creation time.
     */
    public static LocalModule_ProvidesUserSharedPreferencesFactory create(LocalModule module, Provider applicationProvider) {
        LocalModule_ProvidesUserSharedPreferencesFactory localModule_ProvidesUserSharedPreferencesFactory = new LocalModule_ProvidesUserSharedPreferencesFactory(module, applicationProvider);
        eventFlushQueue = (queuedTaskCount + 97) % 128;
        return localModule_ProvidesUserSharedPreferencesFactory;
    }

    public static SharedPreferences providesUserSharedPreferences(LocalModule module, Application application) {
        int i = eventFlushQueue + 115;
        queuedTaskCount = i % 128;
        int parity = i % 2;
        SharedPreferences sharedPreferencesProvidesUserSharedPreferences = module.providesUserSharedPreferences(application);
        // A normal return implies a non-null SharedPreferences, because checkNotNull throws
        // NullPointerException on null.
        Preconditions.checkNotNull(sharedPreferencesProvidesUserSharedPreferences);
        if (parity != 0) {
            throw null;
        }
        int i2 = eventFlushQueue + 83;
        queuedTaskCount = i2 % 128;
        if (i2 % 2 != 0) {
            int quotient = 72 / 0;
        }
        return sharedPreferencesProvidesUserSharedPreferences;
    }

    public final SharedPreferences getTyped() {
        int i = queuedTaskCount + 85;
        eventFlushQueue = i % 128;
        if (i % 2 == 0) {
            providesUserSharedPreferences(this.module, (Application) this.applicationProvider.get());
            throw null;
        }
        // The Application is obtained from the provider and cast on every call, so the provider
        // must return an Application.
        return providesUserSharedPreferences(this.module, (Application) this.applicationProvider.get());
    }

    @Override
    public final Object get() {
        int i = queuedTaskCount + 43;
        eventFlushQueue = i % 128;
        if (i % 2 == 0) {
            getTyped();
            throw null;
        }
        return getTyped();
    }
}
