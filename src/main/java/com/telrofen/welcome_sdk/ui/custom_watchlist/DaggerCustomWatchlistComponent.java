package com.telrofen.welcome_sdk.ui.custom_watchlist;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Preconditions;

public final class DaggerCustomWatchlistComponent {
    private DaggerCustomWatchlistComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private IncodeWelcomeRepositoryComponent component;
        private CustomWatchlistPresenterModule presenterModule;

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.component = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public Builder customWatchlistPresenterModule(CustomWatchlistPresenterModule module) {
            this.presenterModule = Preconditions.checkNotNull(module);
            return this;
        }

        public CustomWatchlistComponent build() {
            Preconditions.checkBuilderRequirement(presenterModule, CustomWatchlistPresenterModule.class);
            Preconditions.checkBuilderRequirement(component, IncodeWelcomeRepositoryComponent.class);
            return new ComponentImpl(presenterModule, component);
        }
    }

    private static final class ComponentImpl implements CustomWatchlistComponent {
        private final CustomWatchlistPresenterModule presenterModule;
        private final IncodeWelcomeRepositoryComponent component;

        ComponentImpl(CustomWatchlistPresenterModule presenterModule, IncodeWelcomeRepositoryComponent component) {
            this.presenterModule = presenterModule;
            this.component = component;
        }

        @Override
        public void inject(CustomWatchlistActivity activity) {
            IncodeWelcomeRepository repository = Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            CustomWatchlistActivity_MembersInjector.injectPresenter(activity, CustomWatchlistPresenter_Factory.newInstance(repository, CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory.provideCustomWatchlistView(presenterModule)));
        }
    }
}
