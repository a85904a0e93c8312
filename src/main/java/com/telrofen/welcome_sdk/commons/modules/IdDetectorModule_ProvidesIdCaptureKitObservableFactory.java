package com.telrofen.welcome_sdk.commons.modules;

import Ob.m;
import mb.b_2;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

import java.util.Objects;

/**
 * Factory for an observable of IdCaptureKitAndroid, backed by a lazy handle to the kit.
 */
public final class IdDetectorModule_ProvidesIdCaptureKitObservableFactory implements lc.a_2 {
  private static int turquoise;
  private static int violet = 1;
  private final IdDetectorModule module;

  private final lc.a_2 idCaptureKitAndroidLazyProvider;

  public IdDetectorModule_ProvidesIdCaptureKitObservableFactory(IdDetectorModule module,
      lc.a_2 idCaptureKitAndroidLazyProvider) {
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
   * An ab.a_2 provider is passed directly; any other is wrapped in bb.a_2, and a null provider
   * fails with NullPointerException from requireNonNull.
   */
  public final m<IdCaptureKitAndroid> doGet() {
    turquoise = (violet + 63) % 128;
    m<IdCaptureKitAndroid> providesIdCaptureKitObservable = providesIdCaptureKitObservable(module, (idCaptureKitAndroidLazyProvider instanceof ab.a_2 ? (ab.a_2) idCaptureKitAndroidLazyProvider : new bb.a_2(Objects.requireNonNull(idCaptureKitAndroidLazyProvider))));
    violet = (turquoise + 19) % 128;
    return providesIdCaptureKitObservable;
  }

  public static IdDetectorModule_ProvidesIdCaptureKitObservableFactory create(
      IdDetectorModule module, lc.a_2 idCaptureKitAndroidLazyProvider) {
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
   * The module receives the lazy handle, so obtaining the observable does not build the kit; the
   * result goes through b_2.i first.
   */
  public static m<IdCaptureKitAndroid> providesIdCaptureKitObservable(
      IdDetectorModule instance,
      ab.a_2 idCaptureKitAndroidLazyProvider) {
    int i = turquoise + 77;
    violet = i % 128;
    int white = i % 2;
    m<IdCaptureKitAndroid> idCaptureKitObservable = instance.providesIdCaptureKitObservable(idCaptureKitAndroidLazyProvider);
    b_2.i(idCaptureKitObservable);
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
