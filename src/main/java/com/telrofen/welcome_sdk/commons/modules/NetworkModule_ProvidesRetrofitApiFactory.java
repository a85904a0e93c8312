/*
 * Supplies a Retrofit instance by passing the OkHttpClient from okHttpClientProvider to
 * NetworkModule.providesRetrofitApi. get() calls getInstance(), which fetches and casts the
 * client, then calls the static providesRetrofitApi, where the module builds the instance and a
 * null result is rejected.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Factory for the gf.Retrofit instance that NetworkModule builds around the OkHttpClient supplied by
 * okHttpClientProvider.
 */
public final class NetworkModule_ProvidesRetrofitApiFactory implements Provider {
  // Counters used by the control-flow obfuscation; some branches deliberately throw.
  private static int nextIndex;
  private static int index = 1;
  private final NetworkModule module;

  /**
   * Raw Provider whose result is cast to OkHttpClient; a provider bound to another type fails with
   * ClassCastException.
   */
  private final Provider okHttpClientProvider;

  @Override
  public final Object get() {
    index = (nextIndex + 41) % 128;
    Retrofit retrofit = getInstance();
    int i = index + 5;
    nextIndex = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return retrofit;
  }

  public final Retrofit getInstance() {
    index = (nextIndex + 115) % 128;
    // The client is fetched anew on each call and nothing is cached, so every call asks the module
    // for a Retrofit built around the current client.
    Retrofit retrofit = providesRetrofitApi(this.module, (OkHttpClient) okHttpClientProvider.get());
    nextIndex = (index + 89) % 128;
    return retrofit;
  }

  public NetworkModule_ProvidesRetrofitApiFactory(NetworkModule module,
      Provider okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Static shortcut for the constructor; neither argument is checked.
   */
  public static NetworkModule_ProvidesRetrofitApiFactory create(NetworkModule module,
      Provider okHttpClientProvider) {
    NetworkModule_ProvidesRetrofitApiFactory factory = new NetworkModule_ProvidesRetrofitApiFactory(module, okHttpClientProvider);
    nextIndex = (index + 53) % 128;
    return factory;
  }

  public static Retrofit providesRetrofitApi(NetworkModule module, OkHttpClient okHttpClient) {
    int i = index + 75;
    nextIndex = i % 128;
    int i1 = i % 2;
    Retrofit retrofit = module.providesRetrofitApi(okHttpClient);
    // Dagger's check throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(retrofit);
    if (i1 != 0) {
      throw null;
    }
    int i2 = index + 17;
    nextIndex = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
    return retrofit;
  }
}
