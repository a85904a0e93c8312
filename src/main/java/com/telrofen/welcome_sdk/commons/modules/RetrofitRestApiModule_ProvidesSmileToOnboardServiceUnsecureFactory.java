/*
 * Exposes RetrofitRestApiModule.providesSmileToOnboardServiceUnsecure as a Provider, alongside the
 * factory for providesSmileToOnboardService, with its own Retrofit provider. A call to get runs
 * getSmileToOnboardServiceUnsecure, which resolves the Retrofit. That method hands the Retrofit
 * and the stored module to the static providesSmileToOnboardServiceUnsecure, which calls the
 * module and applies Dagger's non-null check to the result. create and the constructor only store
 * their two arguments. Both static int fields belong to the class, so every instance and static
 * method here updates the same pair.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;

import retrofit2.Retrofit;


import dagger.internal.Preconditions;

public final class RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory implements Provider {
    private static int previous = 1;
    private static int sequence;
    /**
     * Held so the static provides method receives the same module each time get runs.
     */
    private final RetrofitRestApiModule module;
    /**
     * Unresolved source of the Retrofit. It is typed as a raw Provider, so a wrongly bound type
     * only fails at the cast in getSmileToOnboardServiceUnsecure.
     */
    private final Provider retrofitProvider;

    @Override
    public final Object get() {
        previous = (sequence + 99) % 128;
        SmileToOnboardService smileToOnboardServiceUnsecure = getSmileToOnboardServiceUnsecure();
        int i = previous + 93;
        sequence = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return smileToOnboardServiceUnsecure;
    }

    /**
     * Resolves the Retrofit from retrofitProvider at call time. Which client that yields depends on how
     * the provider was bound, not on this class.
     */
    public final SmileToOnboardService getSmileToOnboardServiceUnsecure() {
        int i = sequence + 45;
        previous = i % 128;
        if (i % 2 == 0) {
            providesSmileToOnboardServiceUnsecure(this.module, (Retrofit) this.retrofitProvider.get());
            throw null;
        }
        SmileToOnboardService providesSmileToOnboardServiceUnsecure = providesSmileToOnboardServiceUnsecure(this.module, (Retrofit) this.retrofitProvider.get());
        previous = (sequence + 75) % 128;
        return providesSmileToOnboardServiceUnsecure;
    }

    /**
     * Stores both arguments without calling either, so constructing the factory never builds a
     * service; that happens only inside get.
     */
    public RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory(RetrofitRestApiModule module, Provider retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory create(RetrofitRestApiModule module, Provider provider) {
        RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory retrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory = new RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory(module, provider);
        int i = previous + 63;
        sequence = i % 128;
        if (i % 2 == 0) {
            return retrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory;
        }
        int i2 = 60 / 0;
        return retrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory;
    }

    /**
     * Static form of the binding: it takes the module and the Retrofit explicitly, so it can build
     * the service without a factory instance.
     */
    public static SmileToOnboardService providesSmileToOnboardServiceUnsecure(RetrofitRestApiModule module, Retrofit retrofit) {
        int i = sequence + 115;
        previous = i % 128;
        int i2 = i % 2;
        SmileToOnboardService smileToOnboardService = module.providesSmileToOnboardServiceUnsecure(retrofit);
        // A null from the module is rejected here by Dagger's precondition check rather than
        // returned.
        Preconditions.checkNotNullFromProvides(smileToOnboardService);
        if (i2 == 0) {
            throw null;
        }
        int i3 = previous + 67;
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 40 / 0;
        }
        return smileToOnboardService;
    }
}
