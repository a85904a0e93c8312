/*
 * Produces an OkHttpClient through NetworkModule.providesOkHttpClientUnsecured, passing it the
 * same seven collaborators the standard client factory uses: download-progress, E2EE, logging,
 * authentication, connectivity and SSL-pinning-error interceptors, plus an SSLConfig. get()
 * delegates to getInstance(), which reads every provider, casts the values and hands them with the
 * module to the static providesOkHttpClientUnsecured. There the module builds the client and a
 * null result is rejected. Each instance holds only the module and its seven providers.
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

public final class NetworkModule_ProvidesOkHttpClientUnsecuredFactory implements Provider {
  // Counters used by the control-flow obfuscation; some branches deliberately throw.
  private static int nextIndex;
  private static int index = 1;
  private final NetworkModule module;

  /**
   * Every provider field here is a raw Provider read once per getInstance call; its result is cast
   * to the parameter type expected, so a provider bound to the wrong type fails with
   * ClassCastException.
   */
  private final Provider downloadProgressInterceptorProvider;

  private final Provider e2EEInterceptorProvider;

  private final Provider loggingInterceptorProvider;

  private final Provider authInterceptorProvider;

  private final Provider connectivityInterceptorProvider;

  /**
   * The SSLConfig is cast without a null check, so a null from this provider reaches the module as
   * null.
   */
  private final Provider sslConfigProvider;

  private final Provider sslPinningErrorInterceptorProvider;

  @Override
  public final Object get() {
    int i = index + 109;
    nextIndex = i % 128;
    int i1 = i % 2;
    OkHttpClient client = getInstance();
    if (i1 != 0) {
      int i2 = 86 / 0;
    }
    index = (nextIndex + 87) % 128;
    return client;
  }

  public final OkHttpClient getInstance() {
    nextIndex = (index + 79) % 128;
    // Arguments are evaluated left to right, so the providers run in the order shown, and an
    // exception from one stops the rest. Nothing is cached, so each call yields a freshly built
    // client.
    OkHttpClient client = providesOkHttpClientUnsecured(
        module, 
        (DownloadProgressInterceptor) this.downloadProgressInterceptorProvider.get(), 
        (E2EEInterceptor) this.e2EEInterceptorProvider.get(), 
        (HttpLoggingInterceptor) this.loggingInterceptorProvider.get(), 
        (AuthenticationInterceptor) this.authInterceptorProvider.get(), 
        (ConnectivityInterceptor) this.connectivityInterceptorProvider.get(), 
        (IncodeWelcome.SSLConfig) this.sslConfigProvider.get(), 
        (SSLPinningErrorInterceptor) this.sslPinningErrorInterceptorProvider.get());
    nextIndex = (index + 9) % 128;
    return client;
  }

  /**
   * The seven provider parameters share one raw type, so a swapped pair compiles and fails only at
   * the casts in getInstance; keep this order in line with the field assignments.
   */
  public NetworkModule_ProvidesOkHttpClientUnsecuredFactory(NetworkModule module,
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
   * Static shortcut that takes the constructor's parameters in the same order and validates none
   * of them.
   */
  public static NetworkModule_ProvidesOkHttpClientUnsecuredFactory create(NetworkModule module,
      Provider downloadProgressInterceptorProvider,
      Provider e2EEInterceptorProvider,
      Provider loggingInterceptorProvider,
      Provider authInterceptorProvider,
      Provider connectivityInterceptorProvider,
      Provider sslConfigProvider,
      Provider sslPinningErrorInterceptorProvider) {
    NetworkModule_ProvidesOkHttpClientUnsecuredFactory factory = new NetworkModule_ProvidesOkHttpClientUnsecuredFactory(module, downloadProgressInterceptorProvider, e2EEInterceptorProvider, loggingInterceptorProvider, authInterceptorProvider, connectivityInterceptorProvider, sslConfigProvider, sslPinningErrorInterceptorProvider);
    int i = nextIndex + 49;
    index = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return factory;
  }

  /**
   * Callable directly with prebuilt collaborators, skipping every provider; each argument is
   * forwarded to the module in its received position.
   */
  public static OkHttpClient providesOkHttpClientUnsecured(NetworkModule module,
      DownloadProgressInterceptor downloadProgressInterceptor,
      E2EEInterceptor e2eeInterceptor, HttpLoggingInterceptor httpLoggingInterceptor,
      AuthenticationInterceptor authenticationInterceptor,
      ConnectivityInterceptor connectivityInterceptor, IncodeWelcome.SSLConfig sSLConfig,
      SSLPinningErrorInterceptor sslPinningInterceptor) {
    index = (nextIndex + 55) % 128;
    OkHttpClient client = module.providesOkHttpClientUnsecured(downloadProgressInterceptor, e2eeInterceptor, httpLoggingInterceptor, authenticationInterceptor, connectivityInterceptor, sSLConfig, sslPinningInterceptor);
    // Throws NullPointerException if the module returned null, so a null client is never handed
    // back.
    Preconditions.checkNotNullFromProvides(client);
    index = (nextIndex + 103) % 128;
    return client;
  }
}
