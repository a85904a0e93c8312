package com.telrofen.welcome_sdk.ui.video_conference;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Preconditions;

public final class DaggerVideoConferenceComponent {
    private DaggerVideoConferenceComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private IncodeWelcomeRepositoryComponent component;
        private VideoConferencePresenterModule presenterModule;

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.component = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public Builder videoConferencePresenterModule(VideoConferencePresenterModule module) {
            this.presenterModule = Preconditions.checkNotNull(module);
            return this;
        }

        public VideoConferenceComponent build() {
            Preconditions.checkBuilderRequirement(presenterModule, VideoConferencePresenterModule.class);
            Preconditions.checkBuilderRequirement(component, IncodeWelcomeRepositoryComponent.class);
            return new ComponentImpl(presenterModule, component);
        }
    }

    private static final class ComponentImpl implements VideoConferenceComponent {
        private final VideoConferencePresenterModule presenterModule;
        private final IncodeWelcomeRepositoryComponent component;

        ComponentImpl(VideoConferencePresenterModule presenterModule, IncodeWelcomeRepositoryComponent component) {
            this.presenterModule = presenterModule;
            this.component = component;
        }

        @Override
        public void inject(VideoConferenceActivity activity) {
            IncodeWelcomeRepository repository = Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            VideoConferenceActivity_MembersInjector.injectMConferencePresenter(activity, VideoConferencePresenter_Factory.newInstance(repository, VideoConferencePresenterModule_ProvideVideoConferenceViewFactory.provideVideoConferenceView(presenterModule)));
        }
    }
}
