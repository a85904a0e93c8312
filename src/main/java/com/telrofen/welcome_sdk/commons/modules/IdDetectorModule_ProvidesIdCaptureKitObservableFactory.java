/*
 * Supplies an Observable of IdCaptureKitAndroid. doGet converts the stored provider into a dagger
 * Lazy and gives it, with the IdDetectorModule, to the static providesIdCaptureKitObservable. That
 * method asks the module for the observable and rejects null. The kit itself is not created on
 * this path; it is obtained only when something calls get on the Lazy handle. create builds the
 * factory from the module and the provider.
 */
package com.telrofen.welcome_sdk.commons.modules;

import dagger.internal.DoubleCheck;

import dagger.Lazy;

import javax.inject.Provider;

import io.reactivex.Observable;
import dagger.internal.Preconditions;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

import java.util.Objects;

public final class IdDetectorModule_ProvidesIdCaptureKitObservableFactory implements Provider {
  private static int turquoise;
  private static int violet = 1;
  private final IdDetectorModule module;

  /**
   * When this provider is wrapped by DoubleCheck.lazy, it is called at most once, and every later
   * get on the Lazy returns that first instance.
   */
  private final Provider idCaptureKitAndroidLazyProvider;

  public IdDetectorModule_ProvidesIdCaptureKitObservableFactory(IdDetectorModule module,
      Provider idCaptureKitAndroidLazyProvider) {
    this.module = module;
    this.idCaptureKitAndroidLazyProvider = idCaptureKitAndroidLazyProvider;
  }

  @Override
  public final Object get() {
    violet = (turquoise + 53) % 128;
    Object apply = doGet();
    violet = (turquoise + 37) % 128;
    return apply;
  }

  /**
   * An Lazy provider is passed directly; any other is wrapped in DoubleCheck, and a null provider
   * fails with NullPointerException from requireNonNull.
   */
  public final Observable<IdCaptureKitAndroid> doGet() {
    turquoise = (violet + 63) % 128;
    Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable = providesIdCaptureKitObservable(module, (idCaptureKitAndroidLazyProvider instanceof Lazy ? (Lazy) idCaptureKitAndroidLazyProvider : DoubleCheck.lazy(Objects.requireNonNull(idCaptureKitAndroidLazyProvider))));
    violet = (turquoise + 19) % 128;
    return providesIdCaptureKitObservable;
  }

  public static IdDetectorModule_ProvidesIdCaptureKitObservableFactory create(
      IdDetectorModule module, Provider idCaptureKitAndroidLazyProvider) {
    IdDetectorModule_ProvidesIdCaptureKitObservableFactory providesIdCaptureKitObservableFactory = new IdDetectorModule_ProvidesIdCaptureKitObservableFactory(module, idCaptureKitAndroidLazyProvider);
    int i = turquoise + 75;
    violet = i % 128;
    if (i % 2 != 0) {
      return providesIdCaptureKitObservableFactory;
    }
    int i2 = 65 / 0;
    return providesIdCaptureKitObservableFactory;
  }

  /**
   * Accepts a Lazy, so a plain Provider has to be wrapped before it is passed, as doGet does.
   */
  public static Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable(
      IdDetectorModule instance,
      Lazy idCaptureKitAndroidLazyProvider) {
    int i = turquoise + 77;
    violet = i % 128;
    int white = i % 2;
    // The module receives the unresolved handle, so building the kit can wait until the observable
    // needs it.
    Observable<IdCaptureKitAndroid> idCaptureKitObservable = instance.providesIdCaptureKitObservable(idCaptureKitAndroidLazyProvider);
    // Fails with NullPointerException when the module returns no observable.
    Preconditions.checkNotNullFromProvides(idCaptureKitObservable);
    if (white == 0) {
      throw null;
    }
    int turquoise2 = violet + 91;
    turquoise = turquoise2 % 128;
    if (!(turquoise2 % 2 != 0)) {
      return idCaptureKitObservable;
    }
    throw null;
  }
}
