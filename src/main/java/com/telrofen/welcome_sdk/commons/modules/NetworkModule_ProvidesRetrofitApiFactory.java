package com.telrofen.welcome_sdk.commons.modules;

import gf.N_2;

import mb.b_2;

import ne.HttpClient2;

/**
 * Factory for the gf.N_2 instance that NetworkModule builds around the HttpClient2 supplied by
 * okHttpClientProvider.
 */
public final class NetworkModule_ProvidesRetrofitApiFactory implements lc.a_2 {
  // Counters used by the control-flow obfuscation; some branches deliberately throw.
  private static int nextIndex;
  private static int index = 1;
  private final NetworkModule module;

  private final lc.a_2 okHttpClientProvider;

  @Override
  public final Object get() {
    // On the first call index becomes (0 + 41) % 128 = 41, then 41 + 5 = 46 leaves the branch
    // below untaken.
    index = (nextIndex + 41) % 128;
    N_2 retrofit = getInstance();
    int i = index + 5;
    nextIndex = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return retrofit;
  }

  /**
   * No throwing branch here. The client provider's get() is called once per invocation.
   */
  public final N_2 getInstance() {
    index = (nextIndex + 115) % 128;
    N_2 retrofit = providesRetrofitApi(this.module, (HttpClient2) okHttpClientProvider.get());
    nextIndex = (index + 89) % 128;
    return retrofit;
  }

  public NetworkModule_ProvidesRetrofitApiFactory(NetworkModule module,
      lc.a_2 okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static NetworkModule_ProvidesRetrofitApiFactory create(NetworkModule module,
      lc.a_2 okHttpClientProvider) {
    NetworkModule_ProvidesRetrofitApiFactory factory = new NetworkModule_ProvidesRetrofitApiFactory(module, okHttpClientProvider);
    nextIndex = (index + 53) % 128;
    return factory;
  }

  public static N_2 providesRetrofitApi(NetworkModule module, HttpClient2 okHttpClient) {
    int i = index + 75;
    nextIndex = i % 128;
    int i1 = i % 2;
    N_2 retrofit = module.providesRetrofitApi(okHttpClient);
    b_2.i(retrofit);
    // Two separate parity checks follow the build, and either can throw after the module has
    // already returned a result.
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
