package com.telrofen.welcome_sdk.ui.government_validation;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Preconditions;

public final class DaggerGovernmentValidationComponent {
    private DaggerGovernmentValidationComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private IncodeWelcomeRepositoryComponent component;
        private GovernmentValidationPresenterModule presenterModule;

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.component = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public Builder governmentValidationPresenterModule(GovernmentValidationPresenterModule module) {
            this.presenterModule = Preconditions.checkNotNull(module);
            return this;
        }

        public GovernmentValidationComponent build() {
            Preconditions.checkBuilderRequirement(presenterModule, GovernmentValidationPresenterModule.class);
            Preconditions.checkBuilderRequirement(component, IncodeWelcomeRepositoryComponent.class);
            return new ComponentImpl(presenterModule, component);
        }
    }

    private static final class ComponentImpl implements GovernmentValidationComponent {
        private final GovernmentValidationPresenterModule presenterModule;
        private final IncodeWelcomeRepositoryComponent component;

        ComponentImpl(GovernmentValidationPresenterModule presenterModule, IncodeWelcomeRepositoryComponent component) {
            this.presenterModule = presenterModule;
            this.component = component;
        }

        @Override
        public void inject(GovernmentValidationActivity activity) {
            IncodeWelcomeRepository repository = Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            GovernmentValidationActivity_MembersInjector.injectMPresenter(activity, GovernmentValidationPresenter_Factory.newInstance(repository, GovernmentValidationPresenterModule_ProvideLoginViewFactory.provideLoginView(presenterModule)));
        }
    }
}
