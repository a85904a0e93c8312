package com.telrofen.welcome_sdk.ui.geolocation;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Preconditions;

public final class DaggerGeolocationComponent {
    private DaggerGeolocationComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private IncodeWelcomeRepositoryComponent component;
        private GeolocationPresenterModule presenterModule;

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.component = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public Builder geolocationPresenterModule(GeolocationPresenterModule module) {
            this.presenterModule = Preconditions.checkNotNull(module);
            return this;
        }

        public GeolocationComponent build() {
            Preconditions.checkBuilderRequirement(presenterModule, GeolocationPresenterModule.class);
            Preconditions.checkBuilderRequirement(component, IncodeWelcomeRepositoryComponent.class);
            return new ComponentImpl(presenterModule, component);
        }
    }

    private static final class ComponentImpl implements GeolocationComponent {
        private final GeolocationPresenterModule presenterModule;
        private final IncodeWelcomeRepositoryComponent component;

        ComponentImpl(GeolocationPresenterModule presenterModule, IncodeWelcomeRepositoryComponent component) {
            this.presenterModule = presenterModule;
            this.component = component;
        }

        @Override
        public void inject(GeolocationActivity activity) {
            IncodeWelcomeRepository repository = Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            GeolocationActivity_MembersInjector.injectMPresenter(activity, GeolocationPresenter_Factory.newInstance(repository, GeolocationPresenterModule_ProvideGeolocationViewFactory.provideGeolocationView(presenterModule)));
        }
    }
}
