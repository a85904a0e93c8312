package com.telrofen.welcome_sdk.ui.signature_form.base;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Preconditions;

public final class DaggerBaseSignatureFormComponent {
    private DaggerBaseSignatureFormComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private IncodeWelcomeRepositoryComponent component;
        private BaseSignatureFormPresenterModule presenterModule;

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.component = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public Builder baseSignatureFormPresenterModule(BaseSignatureFormPresenterModule module) {
            this.presenterModule = Preconditions.checkNotNull(module);
            return this;
        }

        public BaseSignatureFormComponent build() {
            Preconditions.checkBuilderRequirement(presenterModule, BaseSignatureFormPresenterModule.class);
            Preconditions.checkBuilderRequirement(component, IncodeWelcomeRepositoryComponent.class);
            return new ComponentImpl(presenterModule, component);
        }
    }

    private static final class ComponentImpl implements BaseSignatureFormComponent {
        private final BaseSignatureFormPresenterModule presenterModule;
        private final IncodeWelcomeRepositoryComponent component;

        ComponentImpl(BaseSignatureFormPresenterModule presenterModule, IncodeWelcomeRepositoryComponent component) {
            this.presenterModule = presenterModule;
            this.component = component;
        }

        @Override
        public void inject(BaseSignatureFormActivity activity) {
            IncodeWelcomeRepository repository = Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            BaseSignatureFormActivity_MembersInjector.injectMBaseSignatureFormPresenter(activity, BaseSignatureFormPresenter_Factory.newInstance(repository, BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory.provideSignatureFormView(presenterModule)));
        }
    }
}
