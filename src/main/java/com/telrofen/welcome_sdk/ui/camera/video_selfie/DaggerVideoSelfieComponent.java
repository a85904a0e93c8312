package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import dagger.internal.Preconditions;

public final class DaggerVideoSelfieComponent {
    private DaggerVideoSelfieComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private VideoSelfiePresenterModule presenterModule;

        public Builder videoSelfiePresenterModule(VideoSelfiePresenterModule module) {
            this.presenterModule = Preconditions.checkNotNull(module);
            return this;
        }

        public VideoSelfieComponent build() {
            Preconditions.checkBuilderRequirement(presenterModule, VideoSelfiePresenterModule.class);
            return new ComponentImpl(presenterModule);
        }
    }

    private static final class ComponentImpl implements VideoSelfieComponent {
        private final VideoSelfiePresenterModule presenterModule;

        ComponentImpl(VideoSelfiePresenterModule presenterModule) {
            this.presenterModule = presenterModule;
        }

        @Override
        public void inject(VideoSelfieActivity activity) {
            VideoSelfieActivity_MembersInjector.injectPresenter(activity, VideoSelfiePresenter_Factory.newInstance(
                    VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory.provideVideoSelfieView(presenterModule)));
        }
    }
}
