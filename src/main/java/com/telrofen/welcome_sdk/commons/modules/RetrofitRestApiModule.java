package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import retrofit2.Retrofit;

/**
 * Supplies the remote service interfaces for injection; each method asks the Retrofit it is given for
 * an implementation of one interface.
 */
public class RetrofitRestApiModule {
    private static int sequence = 1;
    private static int previous;

    /**
     * Application-scoped, so the injector keeps one SmileToOnboardService per application
     * component.
     */
    @ApplicationScope
    public SmileToOnboardService providesSmileToOnboardService(Retrofit retrofit) {
        previous = (sequence + 101) % 128;
        SmileToOnboardService service = retrofit.create(SmileToOnboardService.class);
        int i = previous + 89;
        sequence = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return service;
    }

    /**
     * Builds the same interface as the secure method. The two differ only in which Retrofit the
     * injector passes in, so each needs its own binding.
     */
    @ApplicationScope
    public SmileToOnboardService providesSmileToOnboardServiceUnsecure(Retrofit retrofit) {
        int i = sequence + 105;
        previous = i % 128;
        if (i % 2 != 0) {
            SmileToOnboardService service = retrofit.create(SmileToOnboardService.class);
            int i2 = 43 / 0;
            return service;
        }
        return retrofit.create(SmileToOnboardService.class);
    }

    /**
     * Application-scoped, so one VideoConferenceService is shared across the application
     * component.
     */
    @ApplicationScope
    public VideoConferenceService providesVideoConferenceService(Retrofit restAdapter) {
        int i = previous + 85;
        sequence = i % 128;
        if (i % 2 == 0) {
            VideoConferenceService service = restAdapter.create(VideoConferenceService.class);
            int i2 = 32 / 0;
            previous = (sequence + 59) % 128;
            return service;
        }
        VideoConferenceService conferenceService = restAdapter.create(VideoConferenceService.class);
        previous = (sequence + 59) % 128;
        return conferenceService;
    }

    /**
     * Same interface as providesVideoConferenceService. The Retrofit the injector binds to this method
     * decides which client is used.
     */
    @ApplicationScope
    public VideoConferenceService providesVideoConferenceServiceUnsecure(Retrofit restAdapter) {
        int i = sequence + 25;
        previous = i % 128;
        if (i % 2 != 0) {
            VideoConferenceService service = restAdapter.create(VideoConferenceService.class);
            throw null;
        }
        return restAdapter.create(VideoConferenceService.class);
    }
}
