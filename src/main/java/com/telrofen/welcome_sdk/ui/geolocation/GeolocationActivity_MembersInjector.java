/*
 * Fills the presenter field of GeolocationActivity for Dagger. create wraps a presenter Provider
 * in an injector. injectMembers fetches a presenter from that provider and assigns it to the
 * activity's mPresenter field through the static injectMPresenter.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeolocationActivity_MembersInjector implements MembersInjector {
    private static int selector = 0;
    private static int target = 1;
    /**
     * Queried once per injectMembers call. Whether each activity gets a new or a shared presenter
     * therefore depends on how this provider was built.
     */
    private final Provider mPresenterProvider;

    public static MembersInjector create(Provider provider) {
        GeolocationActivity_MembersInjector geolocationActivity_MembersInjector = new GeolocationActivity_MembersInjector(provider);
        int i = selector + 17;
        target = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return geolocationActivity_MembersInjector;
    }

    /**
     * Writes the field directly, so any caller that already holds a presenter can set it without
     * going through a provider.
     */
    public static void injectMPresenter(GeolocationActivity geolocationActivity, GeolocationPresenter presenter) {
        int i = target + 125;
        selector = i % 128;
        if (i % 2 != 0) {
            geolocationActivity.mPresenter = presenter;
            throw null;
        }
        geolocationActivity.mPresenter = presenter;
    }

    public GeolocationActivity_MembersInjector(Provider provider) {
        this.mPresenterProvider = provider;
    }

    public final void injectMembers(GeolocationActivity geolocationActivity) {
        selector = (target + 123) % 128;
        injectMPresenter(geolocationActivity, (GeolocationPresenter) this.mPresenterProvider.get());
        selector = (target + 93) % 128;
    }

    @Override // dagger.MembersInjector
    public final void injectMembers(Object obj) {
        target = (selector + 79) % 128;
        injectMembers((GeolocationActivity) obj);
        int i = selector + 41;
        target = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }
}
