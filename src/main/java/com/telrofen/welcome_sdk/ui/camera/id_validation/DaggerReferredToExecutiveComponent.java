package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import dagger.internal.Preconditions;

public final class DaggerReferredToExecutiveComponent {
    private DaggerReferredToExecutiveComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private IncodeWelcomeRepositoryComponent component;
        private ReferredToExecutivePresenterModule presenterModule;

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.component = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public Builder referredToExecutivePresenterModule(ReferredToExecutivePresenterModule module) {
            this.presenterModule = Preconditions.checkNotNull(module);
            return this;
        }

        public ReferredToExecutiveComponent build() {
            Preconditions.checkBuilderRequirement(presenterModule, ReferredToExecutivePresenterModule.class);
            Preconditions.checkBuilderRequirement(component, IncodeWelcomeRepositoryComponent.class);
            return new ComponentImpl(presenterModule, component);
        }
    }

    private static final class ComponentImpl implements ReferredToExecutiveComponent {
        private final ReferredToExecutivePresenterModule presenterModule;
        private final IncodeWelcomeRepositoryComponent component;

        ComponentImpl(ReferredToExecutivePresenterModule presenterModule, IncodeWelcomeRepositoryComponent component) {
            this.presenterModule = presenterModule;
            this.component = component;
        }

        @Override
        public void inject(ReferredToExecutiveActivity activity) {
            IncodeWelcomeRepository repository = Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            ReferredToExecutiveActivity_MembersInjector.injectMPresenter(activity, ReferredToExecutivePresenter_Factory.newInstance(repository,
                    ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory.provideReferredToExecutiveView(presenterModule)));
        }
    }
}
