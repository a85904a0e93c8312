/*
 * Factory for GeolocationManager. get calls doGet, which takes an Application and a
 * LocationFetcher from the two providers on every call and hands them, with the module, to the
 * static providesGeolocationManager. The static method lets the module construct the manager and
 * rejects a null result with checkNotNullFromProvides. create builds an instance from the module
 * and both providers.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import android.app.Application;

import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import dagger.internal.Preconditions;

public final class GeolocationModule_ProvidesGeolocationManagerFactory implements Provider {
  private static int turquoise;
  private static int yellow = 1;
  private final GeolocationModule module;

  private final Provider applicationProvider;

  /**
   * Its value is cast to LocationFetcher and passed on without a null check; only the finished
   * manager is checked.
   */
  private final Provider locationFetcherProvider;

  public GeolocationModule_ProvidesGeolocationManagerFactory(GeolocationModule module,
      Provider applicationProvider, Provider locationFetcherProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.locationFetcherProvider = locationFetcherProvider;
  }

  @Override
  public final Object get() {
    yellow = (turquoise + 13) % 128;
    Object apply = doGet();
    int red = turquoise + 3;
    yellow = red % 128;
    if (red % 2 == 0) {
      throw null;
    }
    return apply;
  }

  public final GeolocationManager doGet() {
    yellow = (turquoise + 3) % 128;
    // Application is resolved before LocationFetcher, because Java evaluates arguments left to
    // right, so a failing application provider stops the fetcher provider from being queried.
    GeolocationManager providesGeolocationManager = providesGeolocationManager(module, (Application) applicationProvider.get(), (LocationFetcher) locationFetcherProvider.get());
    int green = yellow + 111;
    turquoise = green % 128;
    if (green % 2 == 0) {
      return providesGeolocationManager;
    }
    throw null;
  }

  public static GeolocationModule_ProvidesGeolocationManagerFactory create(GeolocationModule module,
      Provider applicationProvider, Provider locationFetcherProvider) {
    GeolocationModule_ProvidesGeolocationManagerFactory providesGeolocationManagerFactory = new GeolocationModule_ProvidesGeolocationManagerFactory(module, applicationProvider, locationFetcherProvider);
    yellow = (turquoise + 95) % 128;
    return providesGeolocationManagerFactory;
  }

  /**
   * Static entry point that generated code can call directly with already resolved arguments.
   */
  public static GeolocationManager providesGeolocationManager(GeolocationModule instance,
      Application application, LocationFetcher locationFetcher) {
    turquoise = (yellow + 125) % 128;
    GeolocationManager providesGeolocationManager = instance.providesGeolocationManager(application, locationFetcher);
    // A null manager from the module fails here with NullPointerException rather than being
    // injected.
    Preconditions.checkNotNullFromProvides(providesGeolocationManager);
    turquoise = (yellow + 57) % 128;
    return providesGeolocationManager;
  }
}
