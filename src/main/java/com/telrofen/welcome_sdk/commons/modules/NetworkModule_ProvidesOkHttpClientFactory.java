package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor;

import mb.b_2;

import ne.HttpClient2;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Factory for the HttpClient2 built by NetworkModule.providesOkHttpClient from seven provided
 * collaborators.
 */
public final class NetworkModule_ProvidesOkHttpClientFactory implements lc.a_2 {
  // Counters used by the control-flow obfuscation; some branches deliberately throw.
  private static int nextIndex;
  private static int index = 1;
  private final NetworkModule module;

  private final lc.a_2 downloadProgressInterceptorProvider;

  private final lc.a_2 e2EEInterceptorProvider;

  private final lc.a_2 loggingInterceptorProvider;

  private final lc.a_2 authInterceptorProvider;

  private final lc.a_2 connectivityInterceptorProvider;

  private final lc.a_2 sslConfigProvider;

  private final lc.a_2 sslPinningErrorInterceptorProvider;

  @Override
  public final Object get() {
    int i = nextIndex + 95;
    index = i % 128;
    // On an even sum getInstance still runs, and with it all seven providers, before the
    // NullPointerException.
    if (i % 2 == 0) {
      getInstance();
      throw null;
    }
    HttpClient2 client = getInstance();
    index = (nextIndex + 35) % 128;
    return client;
  }

  public final HttpClient2 getInstance() {
    // Each provider's get() is called in the order given to the module: download progress, E2EE,
    // logging, authentication, connectivity, SSL config, then SSL pinning error.
    nextIndex = (index + 29) % 128;
    // The casts must match what each provider yields. A provider wired to another type fails here
    // with ClassCastException.
    HttpClient2 client = providesOkHttpClient(
        module, 
        (DownloadProgressInterceptor) this.downloadProgressInterceptorProvider.get(), 
        (E2EEInterceptor) this.e2EEInterceptorProvider.get(), 
        (HttpLoggingInterceptor) this.loggingInterceptorProvider.get(), 
        (AuthenticationInterceptor) this.authInterceptorProvider.get(), 
        (ConnectivityInterceptor) this.connectivityInterceptorProvider.get(), 
        (IncodeWelcome.SSLConfig) this.sslConfigProvider.get(), 
        (SSLPinningErrorInterceptor) this.sslPinningErrorInterceptorProvider.get());
    index = (nextIndex + 73) % 128;
    return client;
  }

  /**
   * Stores providers rather than instances, so each getInstance call asks every provider again and
   * gets whatever scope that provider enforces.
   */
  public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module,
      lc.a_2 downloadProgressInterceptorProvider,
      lc.a_2 e2EEInterceptorProvider,
      lc.a_2 loggingInterceptorProvider,
      lc.a_2 authInterceptorProvider,
      lc.a_2 connectivityInterceptorProvider,
      lc.a_2 sslConfigProvider,
      lc.a_2 sslPinningErrorInterceptorProvider) {
    this.module = module;
    this.downloadProgressInterceptorProvider = downloadProgressInterceptorProvider;
    this.e2EEInterceptorProvider = e2EEInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.connectivityInterceptorProvider = connectivityInterceptorProvider;
    this.sslConfigProvider = sslConfigProvider;
    this.sslPinningErrorInterceptorProvider = sslPinningErrorInterceptorProvider;
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module,
      lc.a_2 downloadProgressInterceptorProvider,
      lc.a_2 e2EEInterceptorProvider,
      lc.a_2 loggingInterceptorProvider,
      lc.a_2 authInterceptorProvider,
      lc.a_2 connectivityInterceptorProvider,
      lc.a_2 sslConfigProvider,
      lc.a_2 sslPinningErrorInterceptorProvider) {
    NetworkModule_ProvidesOkHttpClientFactory factory = new NetworkModule_ProvidesOkHttpClientFactory(module, downloadProgressInterceptorProvider, e2EEInterceptorProvider, loggingInterceptorProvider, authInterceptorProvider, connectivityInterceptorProvider, sslConfigProvider, sslPinningErrorInterceptorProvider);
    // The counter update has no branch, so create always returns the new factory.
    nextIndex = (index + 49) % 128;
    return factory;
  }

  public static HttpClient2 providesOkHttpClient(NetworkModule module,
      DownloadProgressInterceptor downloadProgressInterceptor,
      E2EEInterceptor e2eeInterceptor, HttpLoggingInterceptor httpLoggingInterceptor,
      AuthenticationInterceptor authenticationInterceptor,
      ConnectivityInterceptor connectivityInterceptor, IncodeWelcome.SSLConfig sSLConfig,
      SSLPinningErrorInterceptor sslPinningInterceptor) {
    int i = index + 71;
    nextIndex = i % 128;
    // The parity is fixed before the module call. An odd value throws only after the client is
    // built and has passed b_2.i.
    int i1 = i % 2;
    HttpClient2 client = module.providesOkHttpClient(downloadProgressInterceptor, e2eeInterceptor, httpLoggingInterceptor, authenticationInterceptor, connectivityInterceptor, sSLConfig, sslPinningInterceptor);
    b_2.i(client);
    if (i1 != 0) {
      throw null;
    }
    return client;
  }
}
