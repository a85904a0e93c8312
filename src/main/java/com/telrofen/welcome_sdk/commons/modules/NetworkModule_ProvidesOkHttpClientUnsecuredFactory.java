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
 * Mirror of NetworkModule_ProvidesOkHttpClientFactory that delegates to
 * providesOkHttpClientUnsecured. It takes the same seven collaborators, including the SSL config
 * and the SSL pinning error interceptor.
 */
public final class NetworkModule_ProvidesOkHttpClientUnsecuredFactory implements lc.a_2 {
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
    int i = index + 109;
    nextIndex = i % 128;
    // With index at 1 the sum is 110, so i1 is 0 and no division happens. An odd sum throws
    // ArithmeticException after getInstance has run.
    int i1 = i % 2;
    HttpClient2 client = getInstance();
    if (i1 != 0) {
      int i2 = 86 / 0;
    }
    // Only reached when i1 was 0. It keeps index within 0..127.
    index = (nextIndex + 87) % 128;
    return client;
  }

  /**
   * This method has no throwing branch. A failure can come only from the providers, the casts or
   * the module call.
   */
  public final HttpClient2 getInstance() {
    nextIndex = (index + 79) % 128;
    // Providers are queried in parameter order. Reordering the arguments changes which cast
    // applies to which provider.
    HttpClient2 client = providesOkHttpClientUnsecured(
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

  public NetworkModule_ProvidesOkHttpClientUnsecuredFactory(NetworkModule module,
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

  public static NetworkModule_ProvidesOkHttpClientUnsecuredFactory create(NetworkModule module,
      lc.a_2 downloadProgressInterceptorProvider,
      lc.a_2 e2EEInterceptorProvider,
      lc.a_2 loggingInterceptorProvider,
      lc.a_2 authInterceptorProvider,
      lc.a_2 connectivityInterceptorProvider,
      lc.a_2 sslConfigProvider,
      lc.a_2 sslPinningErrorInterceptorProvider) {
    // An even sum throws NullPointerException after the factory has been constructed.
    NetworkModule_ProvidesOkHttpClientUnsecuredFactory factory = new NetworkModule_ProvidesOkHttpClientUnsecuredFactory(module, downloadProgressInterceptorProvider, e2EEInterceptorProvider, loggingInterceptorProvider, authInterceptorProvider, connectivityInterceptorProvider, sslConfigProvider, sslPinningErrorInterceptorProvider);
    int i = nextIndex + 49;
    index = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return factory;
  }

  /**
   * Passes the collaborators straight through to the module. The only check on the result is
   * b_2.i.
   */
  public static HttpClient2 providesOkHttpClientUnsecured(NetworkModule module,
      DownloadProgressInterceptor downloadProgressInterceptor,
      E2EEInterceptor e2eeInterceptor, HttpLoggingInterceptor httpLoggingInterceptor,
      AuthenticationInterceptor authenticationInterceptor,
      ConnectivityInterceptor connectivityInterceptor, IncodeWelcome.SSLConfig sSLConfig,
      SSLPinningErrorInterceptor sslPinningInterceptor) {
    index = (nextIndex + 55) % 128;
    HttpClient2 client = module.providesOkHttpClientUnsecured(downloadProgressInterceptor, e2eeInterceptor, httpLoggingInterceptor, authenticationInterceptor, connectivityInterceptor, sSLConfig, sslPinningInterceptor);
    b_2.i(client);
    index = (nextIndex + 103) % 128;
    return client;
  }
}
