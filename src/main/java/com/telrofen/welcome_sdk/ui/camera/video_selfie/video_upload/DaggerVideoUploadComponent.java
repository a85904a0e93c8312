package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import dagger.internal.Preconditions;

public final class DaggerVideoUploadComponent {
    private DaggerVideoUploadComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private IncodeWelcomeRepositoryComponent component;
        private VideoUploadPresenterModule presenterModule;

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.component = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public Builder videoUploadPresenterModule(VideoUploadPresenterModule module) {
            this.presenterModule = Preconditions.checkNotNull(module);
            return this;
        }

        public VideoUploadComponent build() {
            Preconditions.checkBuilderRequirement(presenterModule, VideoUploadPresenterModule.class);
            Preconditions.checkBuilderRequirement(component, IncodeWelcomeRepositoryComponent.class);
            return new ComponentImpl(presenterModule, component);
        }
    }

    private static final class ComponentImpl implements VideoUploadComponent {
        private final VideoUploadPresenterModule presenterModule;
        private final IncodeWelcomeRepositoryComponent component;

        ComponentImpl(VideoUploadPresenterModule presenterModule, IncodeWelcomeRepositoryComponent component) {
            this.presenterModule = presenterModule;
            this.component = component;
        }

        @Override
        public void inject(VideoUploadFragment fragment) {
            IncodeWelcomeRepository repository = Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            VideoUploadFragment_MembersInjector.injectMPresenter(fragment, VideoUploadPresenter_Factory.newInstance(repository,
                    VideoUploadPresenterModule_ProvideVideoUploadViewFactory.provideVideoUploadView(presenterModule)));
        }
    }
}
