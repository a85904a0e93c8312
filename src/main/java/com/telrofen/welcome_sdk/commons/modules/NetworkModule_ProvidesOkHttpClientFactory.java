/*
 * Produces an OkHttpClient from NetworkModule.providesOkHttpClient, feeding it seven collaborators
 * that each come from their own Provider: download-progress, E2EE, logging, authentication,
 * connectivity and SSL-pinning-error interceptors, plus an SSLConfig. get() calls getInstance(),
 * which pulls from every provider, casts each value and passes them with the module to the static
 * providesOkHttpClient. In that method the module builds the client and a null result is rejected.
 * Each instance keeps only the module and the seven providers.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Factory for the OkHttpClient built by NetworkModule.providesOkHttpClient from seven provided
 * collaborators.
 */
public final class NetworkModule_ProvidesOkHttpClientFactory implements Provider {
  // Counters used by the control-flow obfuscation; some branches deliberately throw.
  private static int nextIndex;
  private static int index = 1;
  private final NetworkModule module;

  /**
   * Each of the seven raw providers is queried once per getInstance call, and its result is cast
   * to the matching parameter type; a provider bound to the wrong type fails with
   * ClassCastException.
   */
  private final Provider downloadProgressInterceptorProvider;

  private final Provider e2EEInterceptorProvider;

  private final Provider loggingInterceptorProvider;

  private final Provider authInterceptorProvider;

  private final Provider connectivityInterceptorProvider;

  /**
   * Its value is cast, not checked, so if this provider returns null, the null is passed on to the
   * module unchanged.
   */
  private final Provider sslConfigProvider;

  private final Provider sslPinningErrorInterceptorProvider;

  @Override
  public final Object get() {
    int i = nextIndex + 95;
    index = i % 128;
    if (i % 2 == 0) {
      getInstance();
      throw null;
    }
    OkHttpClient client = getInstance();
    index = (nextIndex + 35) % 128;
    return client;
  }

  public final OkHttpClient getInstance() {
    nextIndex = (index + 29) % 128;
    // Java evaluates these arguments left to right, so the providers are called in the order
    // listed. If one of them throws, the later ones are not called and no client is built. No
    // result is cached, so every call builds a new client from whatever the providers return.
    OkHttpClient client = providesOkHttpClient(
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
   * All seven provider parameters have the same raw type, so the compiler cannot catch two that
   * are swapped. Argument order must match the field assignments below; a swapped pair shows up
   * only as a ClassCastException in getInstance.
   */
  public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module,
      Provider downloadProgressInterceptorProvider,
      Provider e2EEInterceptorProvider,
      Provider loggingInterceptorProvider,
      Provider authInterceptorProvider,
      Provider connectivityInterceptorProvider,
      Provider sslConfigProvider,
      Provider sslPinningErrorInterceptorProvider) {
    this.module = module;
    this.downloadProgressInterceptorProvider = downloadProgressInterceptorProvider;
    this.e2EEInterceptorProvider = e2EEInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.connectivityInterceptorProvider = connectivityInterceptorProvider;
    this.sslConfigProvider = sslConfigProvider;
    this.sslPinningErrorInterceptorProvider = sslPinningErrorInterceptorProvider;
  }

  /**
   * Static shortcut with the same parameter order as the constructor; it checks none of the
   * arguments.
   */
  public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module,
      Provider downloadProgressInterceptorProvider,
      Provider e2EEInterceptorProvider,
      Provider loggingInterceptorProvider,
      Provider authInterceptorProvider,
      Provider connectivityInterceptorProvider,
      Provider sslConfigProvider,
      Provider sslPinningErrorInterceptorProvider) {
    NetworkModule_ProvidesOkHttpClientFactory factory = new NetworkModule_ProvidesOkHttpClientFactory(module, downloadProgressInterceptorProvider, e2EEInterceptorProvider, loggingInterceptorProvider, authInterceptorProvider, connectivityInterceptorProvider, sslConfigProvider, sslPinningErrorInterceptorProvider);
    nextIndex = (index + 49) % 128;
    return factory;
  }

  /**
   * Can be called directly with collaborators already built, bypassing every provider; the
   * arguments go to the module in the same order they arrive.
   */
  public static OkHttpClient providesOkHttpClient(NetworkModule module,
      DownloadProgressInterceptor downloadProgressInterceptor,
      E2EEInterceptor e2eeInterceptor, HttpLoggingInterceptor httpLoggingInterceptor,
      AuthenticationInterceptor authenticationInterceptor,
      ConnectivityInterceptor connectivityInterceptor, IncodeWelcome.SSLConfig sSLConfig,
      SSLPinningErrorInterceptor sslPinningInterceptor) {
    int i = index + 71;
    nextIndex = i % 128;
    int i1 = i % 2;
    OkHttpClient client = module.providesOkHttpClient(downloadProgressInterceptor, e2eeInterceptor, httpLoggingInterceptor, authenticationInterceptor, connectivityInterceptor, sSLConfig, sslPinningInterceptor);
    // Throws NullPointerException when the module returns null, so callers never receive a null
    // client.
    Preconditions.checkNotNullFromProvides(client);
    if (i1 != 0) {
      throw null;
    }
    return client;
  }
}
