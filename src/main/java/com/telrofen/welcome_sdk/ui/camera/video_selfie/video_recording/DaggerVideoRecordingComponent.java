package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import dagger.internal.Preconditions;

public final class DaggerVideoRecordingComponent {
    private DaggerVideoRecordingComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private IncodeWelcomeRepositoryComponent component;
        private VideoRecordingPresenterModule presenterModule;

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.component = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public Builder videoRecordingPresenterModule(VideoRecordingPresenterModule module) {
            this.presenterModule = Preconditions.checkNotNull(module);
            return this;
        }

        public VideoRecordingComponent build() {
            Preconditions.checkBuilderRequirement(presenterModule, VideoRecordingPresenterModule.class);
            Preconditions.checkBuilderRequirement(component, IncodeWelcomeRepositoryComponent.class);
            return new ComponentImpl(presenterModule, component);
        }
    }

    private static final class ComponentImpl implements VideoRecordingComponent {
        private final VideoRecordingPresenterModule presenterModule;
        private final IncodeWelcomeRepositoryComponent component;

        ComponentImpl(VideoRecordingPresenterModule presenterModule, IncodeWelcomeRepositoryComponent component) {
            this.presenterModule = presenterModule;
            this.component = component;
        }

        @Override
        public void inject(VideoRecordingFragment fragment) {
            VideoRecordingFragment_MembersInjector.injectPresenter(fragment, VideoRecordingPresenter_Factory.newInstance(
                    Preconditions.checkNotNullFromComponent(component.getIncodeRepository()),
                    Preconditions.checkNotNullFromComponent(component.getIdCaptureKitAndroidObservable()),
                    Preconditions.checkNotNullFromComponent(component.getFaceDetector()),
                    VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory.providesVideoSelfieView(presenterModule),
                    Preconditions.checkNotNullFromComponent(component.getRecogManager())));
        }
    }
}
