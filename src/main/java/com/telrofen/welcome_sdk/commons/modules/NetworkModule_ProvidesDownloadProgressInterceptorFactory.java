/*
 * Builds a DownloadProgressInterceptor by passing the PublishSubject from
 * downloadProgressBusProvider to NetworkModule.providesDownloadProgressInterceptor. Control runs
 * from get() to getInstance() to the static providesDownloadProgressInterceptor, which calls the
 * module and null-checks the result. The bus provider is asked once for each getInstance call, so
 * each interceptor receives whatever subject that provider hands out at that moment.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesDownloadProgressInterceptorFactory implements Provider {
  // Counters used by the control-flow obfuscation; some branches deliberately throw.
  private static int index = 1;
  private static int nextIndex;
  private final NetworkModule module;

  /**
   * Raw Provider whose result is cast to PublishSubject; a provider bound to another type fails
   * with ClassCastException before the module is called.
   */
  private final Provider downloadProgressBusProvider;

  @Override
  public final Object get() {
    index = (nextIndex + 83) % 128;
    DownloadProgressInterceptor interceptor = getInstance();
    int i = index + 27;
    nextIndex = i % 128;
    if (i % 2 != 0) {
      int i1 = 5 / 0;
    }
    return interceptor;
  }

  public final DownloadProgressInterceptor getInstance() {
    int i = index + 101;
    nextIndex = i % 128;
    if (i % 2 != 0) {
      providesDownloadProgressInterceptor(module, (io.reactivex.subjects.PublishSubject) downloadProgressBusProvider.get());
      throw null;
    }
    // The subject is fetched fresh here and passed straight to the static method; nothing is
    // cached on this factory.
    return providesDownloadProgressInterceptor(module,
        (io.reactivex.subjects.PublishSubject) downloadProgressBusProvider.get());
  }

  public NetworkModule_ProvidesDownloadProgressInterceptorFactory(
      NetworkModule module,
      Provider downloadProgressBusProvider) {
    this.module = module;
    this.downloadProgressBusProvider = downloadProgressBusProvider;
  }

  /**
   * Static shortcut for the constructor; neither the module nor the provider is checked for null
   * here.
   */
  public static NetworkModule_ProvidesDownloadProgressInterceptorFactory create(
      NetworkModule module,
      Provider downloadProgressBusProvider) {
    NetworkModule_ProvidesDownloadProgressInterceptorFactory factory = new NetworkModule_ProvidesDownloadProgressInterceptorFactory(module,
        downloadProgressBusProvider);
    nextIndex = (index + 83) % 128;
    return factory;
  }

  /**
   * Can be called directly with a subject already in hand, bypassing the provider.
   */
  public static DownloadProgressInterceptor providesDownloadProgressInterceptor(
      NetworkModule module, io.reactivex.subjects.PublishSubject downloadProgressBus) {
    int i = nextIndex + 51;
    index = i % 128;
    int i1 = i % 2;
    DownloadProgressInterceptor interceptor = module.providesDownloadProgressInterceptor(downloadProgressBus);
    // Throws NullPointerException when the module returns null, so a null interceptor is not
    // returned.
    Preconditions.checkNotNullFromProvides(interceptor);
    if (i1 == 0) {
      int i2 = 58 / 0;
    }
    return interceptor;
  }
}
