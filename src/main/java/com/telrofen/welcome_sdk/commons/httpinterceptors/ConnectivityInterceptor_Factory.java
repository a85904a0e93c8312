/*
 * Supplies ConnectivityInterceptor objects bound to the Application from an injected provider.
 * create stores that provider; get calls getInterceptor, which reads the Application at call time
 * and passes it to newInstance. Each successful get constructs a new interceptor, and the static
 * counters are shared by all factory instances.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.app.Application;

import javax.inject.Provider;

public final class ConnectivityInterceptor_Factory implements Provider {
  // Opaque branch counters.
  private static int branchState;
  private static int branchSeed = 1;
  /**
   * Read on every getInterceptor call and cast to Application, so it must supply an Application or
   * a ClassCastException is thrown.
   */
  private final Provider applicationProvider;

  public ConnectivityInterceptor_Factory(Provider applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Object get() {
    branchState = (branchSeed + 9) % 128;
    ConnectivityInterceptor interceptor = getInterceptor();
    int next = branchSeed + 91;
    branchState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return interceptor;
  }

  public final ConnectivityInterceptor getInterceptor() {
    int next = branchSeed + 21;
    branchState = next % 128;
    int parity = next % 2;
    Application application = (Application) applicationProvider.get();
    if (parity != 0) {
      newInstance(application);
      throw null;
    }
    return newInstance(application);
  }

  public static ConnectivityInterceptor_Factory create(Provider applicationProvider) {
    ConnectivityInterceptor_Factory factory = new ConnectivityInterceptor_Factory(applicationProvider);
    int next = branchState + 87;
    branchSeed = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return factory;
  }

  public static ConnectivityInterceptor newInstance(Application application) {
    // The interceptor keeps this Application for the connectivity check it runs on every request.
    ConnectivityInterceptor interceptor = new ConnectivityInterceptor(application);
    branchSeed = (branchState + 25) % 128;
    return interceptor;
  }
}
