package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import dagger.internal.Preconditions;

public final class DaggerProcessIdComponent {
    private DaggerProcessIdComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private IncodeWelcomeRepositoryComponent component;
        private ProcessIdPresenterModule presenterModule;

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.component = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public Builder processIdPresenterModule(ProcessIdPresenterModule module) {
            this.presenterModule = Preconditions.checkNotNull(module);
            return this;
        }

        public ProcessIdComponent build() {
            Preconditions.checkBuilderRequirement(presenterModule, ProcessIdPresenterModule.class);
            Preconditions.checkBuilderRequirement(component, IncodeWelcomeRepositoryComponent.class);
            return new ComponentImpl(presenterModule, component);
        }
    }

    private static final class ComponentImpl implements ProcessIdComponent {
        private final ProcessIdPresenterModule presenterModule;
        private final IncodeWelcomeRepositoryComponent component;

        ComponentImpl(ProcessIdPresenterModule presenterModule, IncodeWelcomeRepositoryComponent component) {
            this.presenterModule = presenterModule;
            this.component = component;
        }

        @Override
        public void inject(ProcessIdActivity activity) {
            IncodeWelcomeRepository repository = Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            ProcessIdActivity_MembersInjector.injectMPresenter(activity, ProcessIdPresenter_Factory.newInstance(repository,
                    ProcessIdPresenterModule_ProvideProcessIdViewFactory.provideProcessIdView(presenterModule)));
        }
    }
}
