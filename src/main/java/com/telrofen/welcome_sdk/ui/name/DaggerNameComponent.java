package com.telrofen.welcome_sdk.ui.name;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Preconditions;

public final class DaggerNameComponent {
    private DaggerNameComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private IncodeWelcomeRepositoryComponent component;
        private NamePresenterModule presenterModule;

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.component = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public Builder namePresenterModule(NamePresenterModule module) {
            this.presenterModule = Preconditions.checkNotNull(module);
            return this;
        }

        public NameComponent build() {
            Preconditions.checkBuilderRequirement(presenterModule, NamePresenterModule.class);
            Preconditions.checkBuilderRequirement(component, IncodeWelcomeRepositoryComponent.class);
            return new ComponentImpl(presenterModule, component);
        }
    }

    private static final class ComponentImpl implements NameComponent {
        private final NamePresenterModule presenterModule;
        private final IncodeWelcomeRepositoryComponent component;

        ComponentImpl(NamePresenterModule presenterModule, IncodeWelcomeRepositoryComponent component) {
            this.presenterModule = presenterModule;
            this.component = component;
        }

        @Override
        public void inject(NameActivity activity) {
            IncodeWelcomeRepository repository = Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            NameActivity_MembersInjector.injectPresenter(activity, NamePresenter_Factory.newInstance(repository, NamePresenterModule_ProvideNameViewFactory.provideNameView(presenterModule)));
        }
    }
}
