/*
 * Yields the LocationFetcher chosen by GeolocationModule. doGet fetches the Application from its
 * provider and passes it, with the module, to the static providesILocationFetcher, which delegates
 * to the module method. Unlike the sibling factories, the static method does not run
 * checkNotNullFromProvides, so when the module finds neither Google nor Huawei services, callers
 * receive the null fetcher as is.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import android.app.Application;

import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

public final class GeolocationModule_ProvidesILocationFetcherFactory implements Provider {
  private static int blue;
  private static int red = 1;
  private final GeolocationModule module;

  /**
   * Asked on every doGet; the result is cast to Application before reaching the module.
   */
  private final Provider applicationProvider;

  public GeolocationModule_ProvidesILocationFetcherFactory(GeolocationModule module,
      Provider applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Object get() {
    int i = blue + 9;
    red = i % 128;
    if (i % 2 == 0) {
      doGet();
      throw null;
    }
    return doGet();
  }

  public final LocationFetcher doGet() {
    red = (blue + 121) % 128;
    LocationFetcher providesILocationFetcher = providesILocationFetcher(module, (Application) applicationProvider.get());
    red = (blue + 9) % 128;
    return providesILocationFetcher;
  }

  public static GeolocationModule_ProvidesILocationFetcherFactory create(GeolocationModule module,
      Provider applicationProvider) {
    GeolocationModule_ProvidesILocationFetcherFactory providesILocationFetcherFactory = new GeolocationModule_ProvidesILocationFetcherFactory(module, applicationProvider);
    int i = red + 15;
    blue = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return providesILocationFetcherFactory;
  }

  /**
   * Returns the module's result unchanged, so null is a possible return value.
   */
  public static LocationFetcher providesILocationFetcher(GeolocationModule instance,
      Application application) {
    int white = red + 61;
    blue = white % 128;
    int i = white % 2;
    LocationFetcher locationFetcher = instance.providesILocationFetcher(application);
    if (i != 0) {
      int i2 = 85 / 0;
    }
    return locationFetcher;
  }
}
