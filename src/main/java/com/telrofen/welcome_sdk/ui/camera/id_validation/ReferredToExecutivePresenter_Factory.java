/*
 * Builds ReferredToExecutivePresenter objects from a repository provider and a view provider.
 * get() delegates to getPresenter(), which pulls one value from each provider, casts them, and
 * passes them to newInstance. The constructor and create() only store the two providers. The
 * static counters rotation and lastRotation are shared by all instances and updated modulo 128 as
 * calls pass through.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import javax.inject.Provider;

/**
 * Factory
 */
public final class ReferredToExecutivePresenter_Factory implements Provider {
    // Call counters; their parity decides whether a call fails on purpose.
    private static int rotation;
    private static int lastRotation = 1;
    /**
     * Stored without checks, so a null provider fails only when get() first calls it.
     */
    private final Provider mIncodeWelcomeRepositoryProvider;
    /**
     * Queried once per presenter, so whether presenters share a view depends on this provider.
     */
    private final Provider mViewProvider;

    @Override
    public final Object get() {
        // lastRotation starts at 1, so the first call sets rotation to 12.
        rotation = (lastRotation + 11) % 128;
        ReferredToExecutivePresenter presenter = getPresenter();
        int r1 = rotation + 27;
        lastRotation = r1 % 128;
        if (r1 % 2 == 0) {
            throw null;
        }
        return presenter;
    }

    public final ReferredToExecutivePresenter getPresenter() {
        lastRotation = (rotation + 23) % 128;
        // The casts throw ClassCastException if a provider yields a value of the wrong type.
        ReferredToExecutivePresenter newInstance = newInstance((IncodeWelcomeRepository) this.mIncodeWelcomeRepositoryProvider.get(), (ReferredToExecutiveContract.View) this.mViewProvider.get());
        lastRotation = (rotation + 81) % 128;
        return newInstance;
    }

    public ReferredToExecutivePresenter_Factory(Provider mIncodeWelcomeRepositoryProvider, Provider mViewProvider) {
        this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
        this.mViewProvider = mViewProvider;
    }

    public static ReferredToExecutivePresenter_Factory create(Provider repositoryProvider, Provider viewProvider) {
        ReferredToExecutivePresenter_Factory referredToExecutivePresenter_Factory = new ReferredToExecutivePresenter_Factory(repositoryProvider, viewProvider);
        rotation = (lastRotation + 93) % 128;
        return referredToExecutivePresenter_Factory;
    }

    /**
     * Static so a presenter can be built from ready values without a factory.
     */
    public static ReferredToExecutivePresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, ReferredToExecutiveContract.View view) {
        ReferredToExecutivePresenter referredToExecutivePresenter = new ReferredToExecutivePresenter(incodeWelcomeRepository, view);
        lastRotation = (rotation + 67) % 128;
        return referredToExecutivePresenter;
    }
}
