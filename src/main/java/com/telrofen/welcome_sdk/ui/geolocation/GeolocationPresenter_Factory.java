/*
 * Builds GeolocationPresenter instances for Dagger from two providers, one for the
 * IncodeWelcomeRepository and one for the geolocation view contract. get goes through
 * createPresenter, which asks each provider for a value and passes both to newInstance.
 * newInstance simply calls the presenter's constructor with them.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

public final class GeolocationPresenter_Factory implements Provider {
    private static int selector = 0;
    private static int target = 1;
    /**
     * Both providers are queried on each get, repository first and then view. Every call therefore
     * constructs a new presenter, and any sharing of the repository or view comes only from how
     * these providers were built.
     */
    private final Provider mIncodeWelcomeRepositoryProvider;
    private final Provider viewProvider;

    public static GeolocationPresenter_Factory create(Provider provider, Provider provider2) {
        GeolocationPresenter_Factory geolocationPresenter_Factory = new GeolocationPresenter_Factory(provider, provider2);
        int i = target + 97;
        selector = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return geolocationPresenter_Factory;
    }

    /**
     * Takes already resolved dependencies, so it can build a presenter from plain objects without
     * any providers.
     */
    public static GeolocationPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, GeolocationContract.View view) {
        GeolocationPresenter geolocationPresenter = new GeolocationPresenter(incodeWelcomeRepository, view);
        target = (selector + 27) % 128;
        return geolocationPresenter;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        selector = (target + 73) % 128;
        GeolocationPresenter createPresenter = createPresenter();
        int i = target + 1;
        selector = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return createPresenter;
    }

    public GeolocationPresenter_Factory(Provider provider, Provider provider2) {
        this.mIncodeWelcomeRepositoryProvider = provider;
        this.viewProvider = provider2;
    }

    public final GeolocationPresenter createPresenter() {
        selector = (target + 97) % 128;
        // The casts assume the providers were wired with the right types. A provider returning
        // something else fails here with ClassCastException before the presenter is constructed.
        GeolocationPresenter newInstance = newInstance((IncodeWelcomeRepository) this.mIncodeWelcomeRepositoryProvider.get(), (GeolocationContract.View) this.viewProvider.get());
        target = (selector + 43) % 128;
        return newInstance;
    }
}
