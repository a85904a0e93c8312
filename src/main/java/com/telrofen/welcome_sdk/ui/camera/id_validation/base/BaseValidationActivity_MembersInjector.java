/*
 * Fills the injected fields of a BaseValidationActivity from two providers, pulling a value from
 * each provider every time injectMembers runs. The untyped injectMembers(Object) casts and
 * forwards to the typed overload, which sets the video streaming manager through the camera
 * activity's injector and then sets the presenter.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseValidationActivity_MembersInjector implements MembersInjector {
    private final Provider videoStreamingManagerProvider;
    private final Provider mBaseValidationPresenterProvider;

    public BaseValidationActivity_MembersInjector(Provider videoStreamingManagerProvider, Provider mBaseValidationPresenterProvider) {
        this.videoStreamingManagerProvider = videoStreamingManagerProvider;
        this.mBaseValidationPresenterProvider = mBaseValidationPresenterProvider;
    }

    public static MembersInjector create(Provider videoStreamingManagerProvider,
                             Provider mBaseValidationPresenterProvider) {
        return new BaseValidationActivity_MembersInjector(videoStreamingManagerProvider,
                mBaseValidationPresenterProvider);
    }

    /**
     * Throws ClassCastException if given anything other than a BaseValidationActivity.
     */
    public final void injectMembers(Object o) {
        injectMembers((BaseValidationActivity) o);
    }

    public static void injectMBaseValidationPresenter(
            BaseValidationActivity instance, BaseValidationPresenter mBaseValidationPresenter) {
        // Writes the presenter into the activity's getIdBlurThreshold field and, being static,
        // needs no injector instance.
        instance.getIdBlurThreshold = mBaseValidationPresenter;
    }

    public final void injectMembers(BaseValidationActivity instance) {
        // The video streaming manager is set by reusing CameraActivity's injector rather than
        // being assigned here.
        CameraActivity_MembersInjector.injectVideoStreamingManager(instance,
                (VideoStreamingManager) this.videoStreamingManagerProvider.get());
        injectMBaseValidationPresenter(instance, (BaseValidationPresenter) this.mBaseValidationPresenterProvider.get());
    }
}
