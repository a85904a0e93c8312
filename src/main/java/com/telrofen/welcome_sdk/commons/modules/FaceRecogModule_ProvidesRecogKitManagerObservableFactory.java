/*
 * Supplies an Observable of RecogManager. doGet turns the stored provider into a dagger Lazy and
 * hands it, with the module, to the static providesRecogKitManagerObservable. That method asks the
 * module for the observable and rejects a null result. A Lazy handle is passed instead of a built
 * manager, so nothing on this path calls get on the provider; the manager is obtained only when
 * the module or its observable calls get on the handle. create builds the factory from the module
 * and the provider.
 */
package com.telrofen.welcome_sdk.commons.modules;

import dagger.internal.DoubleCheck;

import dagger.Lazy;

import javax.inject.Provider;

import io.reactivex.Observable;
import dagger.internal.Preconditions;

import com.telrofen.welcome_sdk.commons.RecogManager;

import java.util.Objects;

public final class FaceRecogModule_ProvidesRecogKitManagerObservableFactory implements Provider {
  private static int red;
  private static int violet = 1;
  private final FaceRecogModule module;

  /**
   * When this provider is wrapped by DoubleCheck.lazy, the resulting Lazy calls it at most once
   * and then returns the same instance on later get calls.
   */
  private final Provider recogKitManagerLazyProvider;

  public FaceRecogModule_ProvidesRecogKitManagerObservableFactory(FaceRecogModule module,
      Provider recogKitManagerLazyProvider) {
    this.module = module;
    this.recogKitManagerLazyProvider = recogKitManagerLazyProvider;
  }

  @Override
  public final Object get() {
    red = (violet + 63) % 128;
    Object apply = doGet();
    red = (violet + 121) % 128;
    return apply;
  }

  /**
   * A provider that already implements Lazy is passed as is; any other one is wrapped in DoubleCheck,
   * and requireNonNull makes a null provider fail here with NullPointerException.
   */
  public final Observable<RecogManager> doGet() {
    int white = violet + 77;
    red = white % 128;
    if (white % 2 != 0) {
      providesRecogKitManagerObservable(module, (recogKitManagerLazyProvider instanceof Lazy ? (Lazy) recogKitManagerLazyProvider : DoubleCheck.lazy(Objects.requireNonNull(recogKitManagerLazyProvider))));
      throw null;
    }
    return providesRecogKitManagerObservable(module, (recogKitManagerLazyProvider instanceof Lazy ? (Lazy) recogKitManagerLazyProvider : DoubleCheck.lazy(Objects.requireNonNull(recogKitManagerLazyProvider))));
  }

  public static FaceRecogModule_ProvidesRecogKitManagerObservableFactory create(
      FaceRecogModule module, Provider recogKitManagerLazyProvider) {
    FaceRecogModule_ProvidesRecogKitManagerObservableFactory providesRecogKitManagerObservableFactory = new FaceRecogModule_ProvidesRecogKitManagerObservableFactory(module, recogKitManagerLazyProvider);
    int i = red + 11;
    violet = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return providesRecogKitManagerObservableFactory;
  }

  /**
   * Takes a Lazy rather than a Provider, so callers must wrap a plain provider first, as doGet
   * does.
   */
  public static Observable<RecogManager> providesRecogKitManagerObservable(FaceRecogModule instance,
      Lazy recogKitManagerLazyProvider) {
    int i = violet + 91;
    red = i % 128;
    int i2 = i % 2;
    // The module receives the unresolved handle, and no manager is created by this call itself.
    Observable<RecogManager> observable = instance.providesRecogKitManagerObservable(recogKitManagerLazyProvider);
    // A null observable from the module fails here with NullPointerException, not later at
    // subscription.
    Preconditions.checkNotNullFromProvides(observable);
    if (i2 != 0) {
      throw null;
    }
    red = (violet + 17) % 128;
    return observable;
  }
}
