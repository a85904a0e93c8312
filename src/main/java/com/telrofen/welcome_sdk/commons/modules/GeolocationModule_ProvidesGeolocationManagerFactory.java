package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import mb.b_2;

/**
 * Factory for GeolocationManager, reading the Application and LocationFetcher providers on each
 * call.
 */
public final class GeolocationModule_ProvidesGeolocationManagerFactory implements lc.a_2 {
  private static int turquoise;
  private static int yellow = 1;
  private final GeolocationModule module;

  private final lc.a_2 applicationProvider;

  private final lc.a_2 locationFetcherProvider;

  public GeolocationModule_ProvidesGeolocationManagerFactory(GeolocationModule module,
      lc.a_2 applicationProvider, lc.a_2 locationFetcherProvider) {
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

  /**
   * The fetcher provider's value is cast and passed through, so a null fetcher from the module
   * reaches the manager unchanged.
   */
  public final GeolocationManager doGet() {
    yellow = (turquoise + 3) % 128;
    GeolocationManager providesGeolocationManager = providesGeolocationManager(module, (Application) applicationProvider.get(), (LocationFetcher) locationFetcherProvider.get());
    int green = yellow + 111;
    turquoise = green % 128;
    if (green % 2 == 0) {
      return providesGeolocationManager;
    }
    throw null;
  }

  /**
   * Static creation entry point; it stores the module and providers without calling them.
   */
  public static GeolocationModule_ProvidesGeolocationManagerFactory create(GeolocationModule module,
      lc.a_2 applicationProvider, lc.a_2 locationFetcherProvider) {
    GeolocationModule_ProvidesGeolocationManagerFactory providesGeolocationManagerFactory = new GeolocationModule_ProvidesGeolocationManagerFactory(module, applicationProvider, locationFetcherProvider);
    yellow = (turquoise + 95) % 128;
    return providesGeolocationManagerFactory;
  }

  /**
   * Delegates construction to the module, then passes the manager to b_2.i before returning it.
   */
  public static GeolocationManager providesGeolocationManager(GeolocationModule instance,
      Application application, LocationFetcher locationFetcher) {
    turquoise = (yellow + 125) % 128;
    GeolocationManager providesGeolocationManager = instance.providesGeolocationManager(application, locationFetcher);
    b_2.i(providesGeolocationManager);
    turquoise = (yellow + 57) % 128;
    return providesGeolocationManager;
  }
}
