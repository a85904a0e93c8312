/*
 * Supplies the OkHttp HttpLoggingInterceptor made by NetworkModule.providesLoggingInterceptor.
 * get() goes through getInstance() to the static providesLoggingInterceptor. That method needs no
 * other dependency; it calls the module and rejects a null result.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesLoggingInterceptorFactory implements Provider {
  // Counters used by the control-flow obfuscation; some branches deliberately throw.
  private static int index = 1;
  private static int nextIndex;
  /**
   * The only per-instance state; every getInstance call asks it for an interceptor again.
   */
  private final NetworkModule module;

  @Override
  public final Object get() {
    int i = index + 43;
    nextIndex = i % 128;
    if (i % 2 != 0) {
      getInstance();
      throw null;
    }
    return getInstance();
  }

  public final HttpLoggingInterceptor getInstance() {
    nextIndex = (index + 23) % 128;
    HttpLoggingInterceptor interceptor = providesLoggingInterceptor(this.module);
    int i = index + 81;
    nextIndex = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return interceptor;
  }

  public NetworkModule_ProvidesLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  /**
   * Static shortcut for the constructor; the module is stored unchecked.
   */
  public static NetworkModule_ProvidesLoggingInterceptorFactory create(NetworkModule module) {
    NetworkModule_ProvidesLoggingInterceptorFactory factory = new NetworkModule_ProvidesLoggingInterceptorFactory(module);
    int i = nextIndex + 47;
    index = i % 128;
    if (i % 2 == 0) {
      int i1 = 74 / 0;
    }
    return factory;
  }

  public static HttpLoggingInterceptor providesLoggingInterceptor(NetworkModule module) {
    index = (nextIndex + 25) % 128;
    HttpLoggingInterceptor interceptor = module.providesLoggingInterceptor();
    // Dagger's check throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(interceptor);
    index = (nextIndex + 91) % 128;
    return interceptor;
  }
}
