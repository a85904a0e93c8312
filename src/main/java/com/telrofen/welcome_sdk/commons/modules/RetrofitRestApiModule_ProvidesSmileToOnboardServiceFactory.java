/*
 * Adapts RetrofitRestApiModule.providesSmileToOnboardService to the Provider interface so an
 * injector can get the service on demand. get delegates to getSmileToOnboardService, which pulls a
 * Retrofit from retrofitProvider. It passes that Retrofit and the stored module to the static
 * providesSmileToOnboardService, which calls the module and rejects a null result through
 * Preconditions. The static previous and sequence fields are shared by every instance and every
 * static call in the class.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;

import retrofit2.Retrofit;


import dagger.internal.Preconditions;

/**
 * Provider for SmileToOnboardService. The module and the Retrofit provider are fixed at construction;
 * the Retrofit itself is only resolved when get is called.
 */
public final class RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory implements Provider {
    private static int previous;
    private static int sequence = 1;
    /**
     * Module whose providesSmileToOnboardService builds the service; it is set once in the
     * constructor and used for every get.
     */
    private final RetrofitRestApiModule module;
    private final Provider retrofitProvider;

    @Override
    public final Object get() {
        previous = (sequence + 77) % 128;
        SmileToOnboardService smileToOnboardService = getSmileToOnboardService();
        int i = sequence + 15;
        previous = i % 128;
        if (i % 2 == 0) {
            return smileToOnboardService;
        }
        int i2 = 31 / 0;
        return smileToOnboardService;
    }

    public final SmileToOnboardService getSmileToOnboardService() {
        sequence = (previous + 115) % 128;
        // retrofitProvider is asked for a fresh Retrofit on every call, so any scoping or reuse of
        // the client depends on how that provider was bound. The cast fails with
        // ClassCastException if it yields another type.
        SmileToOnboardService providesSmileToOnboardService = providesSmileToOnboardService(this.module, (Retrofit) this.retrofitProvider.get());
        int i = sequence + 109;
        previous = i % 128;
        if (i % 2 == 0) {
            return providesSmileToOnboardService;
        }
        int i2 = 55 / 0;
        return providesSmileToOnboardService;
    }

    public RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory(RetrofitRestApiModule module, Provider retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory create(RetrofitRestApiModule module, Provider provider) {
        RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory retrofitRestApiModule_ProvidesSmileToOnboardServiceFactory = new RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory(module, provider);
        sequence = (previous + 47) % 128;
        return retrofitRestApiModule_ProvidesSmileToOnboardServiceFactory;
    }

    /**
     * The module and the Retrofit come in as arguments, so this builds the service without a
     * factory instance.
     */
    public static SmileToOnboardService providesSmileToOnboardService(RetrofitRestApiModule module, Retrofit retrofit) {
        sequence = (previous + 107) % 128;
        SmileToOnboardService smileToOnboardService = module.providesSmileToOnboardService(retrofit);
        // checkNotNullFromProvides throws when the module returns null, instead of handing a null
        // service on to injection sites.
        Preconditions.checkNotNullFromProvides(smileToOnboardService);
        int i = sequence + 111;
        previous = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return smileToOnboardService;
    }
}
