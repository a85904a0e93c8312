/*
 * Builds the geolocation objects for the application scope. providesILocationFetcher picks a
 * location fetcher implementation from the mobile services found on the device.
 * providesGeolocationManager combines a given fetcher with the Application into a
 * GeolocationManager.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.GoogleUtils;
import com.telrofen.welcome_sdk.commons.utils.HuaweiUtils;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;
import com.telrofen.welcome_sdk.ui.geolocation.impl.GoogleLocationFetcherImpl;
import com.telrofen.welcome_sdk.ui.geolocation.impl.HuaweiLocationFetcherImpl;

public class GeolocationModule {
  private static int pink = 1;
  private static int teal;

  @ApplicationScope
  public GeolocationManager providesGeolocationManager(Application application, LocationFetcher locationFetcher) {
    GeolocationManager geolocationManager = new GeolocationManager(application, locationFetcher);
    pink = (teal + 79) % 128;
    return geolocationManager;
  }

  @ApplicationScope
  public LocationFetcher providesILocationFetcher(Application application) {
    boolean googleAvailable;
    int green = pink + 109;
    teal = green % 128;
    if (green % 2 != 0) {
      googleAvailable = GoogleUtils.isPlayServicesAvailable(application);
      int i = 62 / 0;
      if (!googleAvailable) {
        if (HuaweiUtils.isHuaweiMobileServicesAvailable(application)) {
          return new HuaweiLocationFetcherImpl(application);
        }
        pink = (teal + 101) % 128;
        return null;
      }
    } else {
      // Example: on a device with Play services, GoogleLocationFetcherImpl is returned without
      // querying Huawei availability; on a device with only HMS, HuaweiLocationFetcherImpl is
      // returned.
      googleAvailable = GoogleUtils.isPlayServicesAvailable(application);
      if (!googleAvailable) {
        if (HuaweiUtils.isHuaweiMobileServicesAvailable(application)) {
          return new HuaweiLocationFetcherImpl(application);
        }
        pink = (teal + 101) % 128;
        return null;
      }
    }
    return new GoogleLocationFetcherImpl(application);
  }
}
