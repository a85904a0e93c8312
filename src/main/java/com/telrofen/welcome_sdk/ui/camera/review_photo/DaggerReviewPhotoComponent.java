package com.telrofen.welcome_sdk.ui.camera.review_photo;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import dagger.internal.Preconditions;

public final class DaggerReviewPhotoComponent {
    private DaggerReviewPhotoComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private IncodeWelcomeRepositoryComponent component;

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.component = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public ReviewPhotoComponent build() {
            Preconditions.checkBuilderRequirement(component, IncodeWelcomeRepositoryComponent.class);
            return new ComponentImpl(component);
        }
    }

    private static final class ComponentImpl implements ReviewPhotoComponent {
        private final IncodeWelcomeRepositoryComponent component;

        ComponentImpl(IncodeWelcomeRepositoryComponent component) {
            this.component = component;
        }

        @Override
        public void inject(ReviewPhotoActivity activity) {
            IncodeWelcomeRepository repository = Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            activity.presenter = ReviewPhotoPresenter_Factory.newInstance(repository);
        }
    }
}
