/*
 * Wraps RetrofitRestApiModule.providesVideoConferenceService in a Provider for dependency
 * injection. get calls getVideoConferenceService, which takes a Retrofit from retrofitProvider and
 * forwards it with the stored module to the static providesVideoConferenceService. There the
 * module builds the service, and Dagger's non-null check guards the result. The module and
 * provider are fixed when the factory is constructed. The static int fields are shared by all
 * instances.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import retrofit2.Retrofit;


import dagger.internal.Preconditions;

/**
 * Provider for VideoConferenceService. The Retrofit is resolved lazily from retrofitProvider each time
 * get runs.
 */
public final class RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory implements Provider {
    private static int previous;
    private static int sequence = 1;
    /**
     * Source of providesVideoConferenceService; the same module object serves every get.
     */
    private final RetrofitRestApiModule module;
    private final Provider retrofitProvider;

    @Override
    public final Object get() {
        previous = (sequence + 87) % 128;
        VideoConferenceService videoConferenceService = getVideoConferenceService();
        previous = (sequence + 93) % 128;
        return videoConferenceService;
    }

    /**
     * Typed accessor behind get. The cast to Retrofit assumes retrofitProvider was bound to supply that
     * type, or a ClassCastException is raised here.
     */
    public final VideoConferenceService getVideoConferenceService() {
        sequence = (previous + 45) % 128;
        // retrofitProvider.get runs again on each call, so whether repeated calls share one
        // Retrofit depends on that provider's own binding.
        VideoConferenceService providesVideoConferenceService = providesVideoConferenceService(this.module, (Retrofit) this.retrofitProvider.get());
        int i = sequence + 37;
        previous = i % 128;
        if (i % 2 != 0) {
            int i2 = 93 / 0;
        }
        return providesVideoConferenceService;
    }

    public RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory(RetrofitRestApiModule module, Provider retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Builds the factory from the module and the Retrofit provider without touching either.
     */
    public static RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory create(RetrofitRestApiModule module, Provider provider) {
        RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory retrofitRestApiModule_ProvidesVideoConferenceServiceFactory = new RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory(module, provider);
        int i = sequence + 121;
        previous = i % 128;
        if (i % 2 == 0) {
            return retrofitRestApiModule_ProvidesVideoConferenceServiceFactory;
        }
        throw null;
    }

    /**
     * Needs no factory instance: the module and the Retrofit are passed in, and the module's
     * method does the creation.
     */
    public static VideoConferenceService providesVideoConferenceService(RetrofitRestApiModule module, Retrofit retrofit) {
        previous = (sequence + 23) % 128;
        VideoConferenceService videoConferenceService = module.providesVideoConferenceService(retrofit);
        // Throws instead of returning when the module yields null, so no null service leaves this
        // method.
        Preconditions.checkNotNullFromProvides(videoConferenceService);
        previous = (sequence + 113) % 128;
        return videoConferenceService;
    }
}
