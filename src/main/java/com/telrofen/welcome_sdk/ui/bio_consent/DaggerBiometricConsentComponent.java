package com.telrofen.welcome_sdk.ui.bio_consent;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Preconditions;

public final class DaggerBiometricConsentComponent {
    private DaggerBiometricConsentComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private IncodeWelcomeRepositoryComponent component;
        private BiometricConsentPresenterModule presenterModule;

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.component = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public Builder biometricConsentPresenterModule(BiometricConsentPresenterModule module) {
            this.presenterModule = Preconditions.checkNotNull(module);
            return this;
        }

        public BiometricConsentComponent build() {
            Preconditions.checkBuilderRequirement(presenterModule, BiometricConsentPresenterModule.class);
            Preconditions.checkBuilderRequirement(component, IncodeWelcomeRepositoryComponent.class);
            return new ComponentImpl(presenterModule, component);
        }
    }

    private static final class ComponentImpl implements BiometricConsentComponent {
        private final BiometricConsentPresenterModule presenterModule;
        private final IncodeWelcomeRepositoryComponent component;

        ComponentImpl(BiometricConsentPresenterModule presenterModule, IncodeWelcomeRepositoryComponent component) {
            this.presenterModule = presenterModule;
            this.component = component;
        }

        @Override
        public void inject(BiometricConsentActivity activity) {
            IncodeWelcomeRepository repository = Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            BiometricConsentActivity_MembersInjector.injectPresenter(activity, BiometricConsentPresenter_Factory.newInstance(repository, BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory.provideBiometricConsentView(presenterModule)));
        }
    }
}
