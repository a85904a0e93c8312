/*
 * Provides VideoConferenceService through the module's providesVideoConferenceServiceUnsecure
 * method, so an injector can request it on demand. get defers to
 * getVideoConferenceServiceUnsecure, which asks retrofitProvider for a Retrofit at that moment. It
 * passes that Retrofit and the module to the static providesVideoConferenceServiceUnsecure, where
 * the module creates the service and Preconditions rejects a null result. The static previous and
 * sequence fields are shared across every instance and static call in the class.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import retrofit2.Retrofit;


import dagger.internal.Preconditions;

public final class RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory implements Provider {
    private static int previous;
    private static int sequence = 1;
    /**
     * Module whose providesVideoConferenceServiceUnsecure does the actual creation; set once in
     * the constructor.
     */
    private final RetrofitRestApiModule module;
    private final Provider retrofitProvider;

    @Override
    public final Object get() {
        previous = (sequence + 87) % 128;
        VideoConferenceService videoConferenceServiceUnsecure = getVideoConferenceServiceUnsecure();
        int i = previous + 19;
        sequence = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return videoConferenceServiceUnsecure;
    }

    public final VideoConferenceService getVideoConferenceServiceUnsecure() {
        previous = (sequence + 63) % 128;
        // The cast assumes retrofitProvider yields a Retrofit; another type raises
        // ClassCastException before the module is reached.
        VideoConferenceService providesVideoConferenceServiceUnsecure = providesVideoConferenceServiceUnsecure(this.module, (Retrofit) this.retrofitProvider.get());
        int i = previous + 77;
        sequence = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return providesVideoConferenceServiceUnsecure;
    }

    public RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory(RetrofitRestApiModule module, Provider retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Wraps the constructor; no Retrofit is resolved and no service is built until get is called.
     */
    public static RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory create(RetrofitRestApiModule module, Provider provider) {
        RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory retrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory = new RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory(module, provider);
        int i = sequence + 69;
        previous = i % 128;
        if (i % 2 != 0) {
            int i2 = 66 / 0;
        }
        return retrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory;
    }

    public static VideoConferenceService providesVideoConferenceServiceUnsecure(RetrofitRestApiModule module, Retrofit retrofit) {
        sequence = (previous + 19) % 128;
        VideoConferenceService videoConferenceService = module.providesVideoConferenceServiceUnsecure(retrofit);
        // A null from the module fails here through Dagger's check rather than reaching the
        // caller.
        Preconditions.checkNotNullFromProvides(videoConferenceService);
        previous = (sequence + 81) % 128;
        return videoConferenceService;
    }
}
