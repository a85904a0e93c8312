/*
 * Supplies the geolocation screen's view contract to Dagger by calling provideGeolocationView on
 * the GeolocationPresenterModule it was created with. get delegates to createView, which delegates
 * to the static provideGeolocationView. That static method checks the returned view with
 * Preconditions.checkNotNullFromProvides, so a module that returns null raises an exception at
 * injection time instead of letting a null reach the presenter.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeolocationPresenterModule_ProvideGeolocationViewFactory implements Provider {
    private static int selector = 0;
    private static int target = 1;
    /**
     * The module whose provideGeolocationView is called again on each get. This factory keeps no
     * cached view, so any reuse of one view instance comes from the module.
     */
    private final GeolocationPresenterModule module;

    public static GeolocationPresenterModule_ProvideGeolocationViewFactory create(GeolocationPresenterModule geolocationPresenterModule) {
        GeolocationPresenterModule_ProvideGeolocationViewFactory factory = new GeolocationPresenterModule_ProvideGeolocationViewFactory(geolocationPresenterModule);
        target = (selector + 35) % 128;
        return factory;
    }

    /**
     * Every path through this class reaches the module through this method, so all of them get the
     * null check on the provided view.
     */
    public static GeolocationContract.View provideGeolocationView(GeolocationPresenterModule geolocationPresenterModule) {
        int i = selector + 75;
        target = i % 128;
        int i2 = i % 2;
        GeolocationContract.View provideGeolocationView = geolocationPresenterModule.provideGeolocationView();
        Preconditions.checkNotNullFromProvides(provideGeolocationView);
        if (i2 == 0) {
            throw null;
        }
        return provideGeolocationView;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        target = (selector + 19) % 128;
        GeolocationContract.View createView = createView();
        target = (selector + 67) % 128;
        return createView;
    }

    public GeolocationPresenterModule_ProvideGeolocationViewFactory(GeolocationPresenterModule geolocationPresenterModule) {
        this.module = geolocationPresenterModule;
    }

    public final GeolocationContract.View createView() {
        int i = selector + 59;
        target = i % 128;
        int i2 = i % 2;
        GeolocationPresenterModule geolocationPresenterModule = this.module;
        if (i2 == 0) {
            provideGeolocationView(geolocationPresenterModule);
            throw null;
        }
        GeolocationContract.View provideGeolocationView = provideGeolocationView(geolocationPresenterModule);
        int i3 = selector + 121;
        target = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 11 / 0;
        }
        return provideGeolocationView;
    }
}
