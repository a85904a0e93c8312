/*
 * Builds VideoConferencePresenter objects through javax.inject.Provider, holding one provider for
 * the repository and one for the view. Calling get delegates to createPresenter. That method asks
 * both providers for a value on every call and passes them to newInstance, so each successful call
 * yields a new presenter.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

public final class VideoConferencePresenter_Factory implements javax.inject.Provider {
    /**
     * Static, so it is shared by every factory instance and by the static methods; each update
     * stores a value reduced modulo 128.
     */
    private static int ApiManager = 1;
    private static int CameraFacing = 0;
    /**
     * Raw provider; its value is cast to IncodeWelcomeRepository at creation time, so any other
     * type fails with ClassCastException.
     */
    private final javax.inject.Provider incodeWelcomeRepositoryProvider;
    /**
     * Raw provider; its value is cast to VideoConferenceContract.View when a presenter is created.
     */
    private final javax.inject.Provider viewProvider;

    public VideoConferencePresenter_Factory(javax.inject.Provider incodeWelcomeRepositoryProvider, javax.inject.Provider viewProvider) {
        this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    /**
     * Static entry point that wraps the two providers in a new factory without calling either of
     * them yet.
     */
    public static VideoConferencePresenter_Factory create(javax.inject.Provider repositoryProvider, javax.inject.Provider viewProvider) {
        VideoConferencePresenter_Factory factory = new VideoConferencePresenter_Factory(repositoryProvider, viewProvider);
        CameraFacing = (ApiManager + 107) % 128;
        return factory;
    }

    /**
     * Builds a presenter directly from a repository and view already in hand, without going
     * through the providers.
     */
    public static VideoConferencePresenter newInstance(IncodeWelcomeRepository repository, VideoConferenceContract.View view) {
        VideoConferencePresenter presenter = new VideoConferencePresenter(repository, view);
        int counter = ApiManager + 47;
        CameraFacing = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return presenter;
    }

    @Override
    public final Object get() {
        int counter = (ApiManager + 33) % 128;
        CameraFacing = counter;
        int parity = counter % 2;
        VideoConferencePresenter presenter;
        if (parity != 0) {
            this.createPresenter();
            throw null;
        }
        presenter = this.createPresenter();
        CameraFacing = (ApiManager + 123) % 128;
        return presenter;
    }

    public final VideoConferencePresenter createPresenter() {
        VideoConferencePresenter presenter;
        int counter = (CameraFacing + 11) % 128;
        ApiManager = counter;
        counter = counter % 2;
        if (counter == 0) {
            // Java evaluates arguments left to right, so the repository provider is queried before
            // the view provider.
            VideoConferencePresenter created = newInstance((IncodeWelcomeRepository) this.incodeWelcomeRepositoryProvider.get(), (VideoConferenceContract.View) this.viewProvider.get());
            counter = 75 / 0;
            presenter = created;
        } else {
            presenter = newInstance((IncodeWelcomeRepository) this.incodeWelcomeRepositoryProvider.get(), (VideoConferenceContract.View) this.viewProvider.get());
        }

        counter = (ApiManager + 107) % 128;
        CameraFacing = counter;
        if (counter % 2 != 0) {
            throw null;
        } else {
            return presenter;
        }
    }
}
