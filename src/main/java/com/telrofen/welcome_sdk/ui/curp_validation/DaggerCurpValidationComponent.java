package com.telrofen.welcome_sdk.ui.curp_validation;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Preconditions;

public final class DaggerCurpValidationComponent {
    private DaggerCurpValidationComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private IncodeWelcomeRepositoryComponent component;
        private CurpValidationModule curpValidationModule;

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.component = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public Builder curpValidationModule(CurpValidationModule module) {
            this.curpValidationModule = Preconditions.checkNotNull(module);
            return this;
        }

        public CurpValidationComponent build() {
            Preconditions.checkBuilderRequirement(curpValidationModule, CurpValidationModule.class);
            Preconditions.checkBuilderRequirement(component, IncodeWelcomeRepositoryComponent.class);
            return new ComponentImpl(curpValidationModule, component);
        }
    }

    private static final class ComponentImpl implements CurpValidationComponent {
        private final CurpValidationModule curpValidationModule;
        private final IncodeWelcomeRepositoryComponent component;

        ComponentImpl(CurpValidationModule curpValidationModule, IncodeWelcomeRepositoryComponent component) {
            this.curpValidationModule = curpValidationModule;
            this.component = component;
        }

        @Override
        public void inject(CurpValidationActivity activity) {
            IncodeWelcomeRepository repository = Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            CurpValidationActivity_MembersInjector.injectPresenter(activity, new CurpValidationPresenter(repository, CurpValidationModule_ProvideCurpValidationViewFactory.provideCurpValidationView(curpValidationModule)));
        }
    }
}
