/*
 * Supplies a Retrofit instance from NetworkModule.providesRetrofitApiUnsecured, passing it the
 * OkHttpClient that okHttpClientProvider hands out. Calls run from get() to getInstance() to the
 * static providesRetrofitApiUnsecured, which calls the module and null-checks the result. Each
 * instance holds only the module and that one provider.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Same shape as NetworkModule_ProvidesRetrofitApiFactory, but it calls
 * providesRetrofitApiUnsecured. okHttpClientProvider must yield an OkHttpClient.
 */
public final class NetworkModule_ProvidesRetrofitApiUnsecuredFactory implements Provider {
  // Counters used by the control-flow obfuscation; some branches deliberately throw.
  private static int index = 1;
  private static int nextIndex;
  private final NetworkModule module;

  /**
   * Raw Provider; its result is cast to OkHttpClient in getInstance, so a provider of another type
   * fails there with ClassCastException.
   */
  private final Provider okHttpClientProvider;

  @Override
  public final Object get() {
    int i = nextIndex + 25;
    index = i % 128;
    if (i % 2 == 0) {
      getInstance();
      throw null;
    }
    Retrofit retrofit = getInstance();
    nextIndex = (index + 99) % 128;
    return retrofit;
  }

  public final Retrofit getInstance() {
    int i = index + 59;
    nextIndex = i % 128;
    if (i % 2 != 0) {
      providesRetrofitApiUnsecured(this.module, (OkHttpClient) okHttpClientProvider.get());
      throw null;
    }
    // The client provider is asked once per call, and nothing is kept between calls.
    return providesRetrofitApiUnsecured(this.module, (OkHttpClient) okHttpClientProvider.get());
  }

  public NetworkModule_ProvidesRetrofitApiUnsecuredFactory(NetworkModule module,
      Provider okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Static shortcut for the constructor; it stores the arguments unchecked.
   */
  public static NetworkModule_ProvidesRetrofitApiUnsecuredFactory create(NetworkModule module,
      Provider okHttpClientProvider) {
    NetworkModule_ProvidesRetrofitApiUnsecuredFactory factory = new NetworkModule_ProvidesRetrofitApiUnsecuredFactory(module, okHttpClientProvider);
    int i = nextIndex + 117;
    index = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return factory;
  }

  /**
   * Can be called directly with a client in hand, without going through the provider.
   */
  public static Retrofit providesRetrofitApiUnsecured(NetworkModule module,
      OkHttpClient okHttpClient) {
    nextIndex = (index + 121) % 128;
    Retrofit retrofit = module.providesRetrofitApiUnsecured(okHttpClient);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(retrofit);
    int i = index + 81;
    nextIndex = i % 128;
    if (i % 2 != 0) {
      int i1 = 50 / 0;
    }
    return retrofit;
  }
}
