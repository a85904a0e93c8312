package com.telrofen.welcome_sdk.commons.modules;

import Ob.m;
import mb.b_2;

import com.telrofen.welcome_sdk.commons.RecogManager;

import java.util.Objects;

/**
 * Factory for an observable of RecogManager whose source is handed to the module as a lazy handle
 * rather than a built manager.
 */
public final class FaceRecogModule_ProvidesRecogKitManagerObservableFactory implements lc.a_2 {
  private static int red;
  private static int violet = 1;
  private final FaceRecogModule module;

  private final lc.a_2 recogKitManagerLazyProvider;

  public FaceRecogModule_ProvidesRecogKitManagerObservableFactory(FaceRecogModule module,
      lc.a_2 recogKitManagerLazyProvider) {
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
   * A provider that already implements ab.a_2 is passed as is; any other one is wrapped in bb.a_2,
   * and requireNonNull makes a null provider fail here with NullPointerException.
   */
  public final m<RecogManager> doGet() {
    int white = violet + 77;
    red = white % 128;
    if (white % 2 != 0) {
      providesRecogKitManagerObservable(module, (recogKitManagerLazyProvider instanceof ab.a_2 ? (ab.a_2) recogKitManagerLazyProvider : new bb.a_2(Objects.requireNonNull(recogKitManagerLazyProvider))));
      throw null;
    }
    return providesRecogKitManagerObservable(module, (recogKitManagerLazyProvider instanceof ab.a_2 ? (ab.a_2) recogKitManagerLazyProvider : new bb.a_2(Objects.requireNonNull(recogKitManagerLazyProvider))));
  }

  public static FaceRecogModule_ProvidesRecogKitManagerObservableFactory create(
      FaceRecogModule module, lc.a_2 recogKitManagerLazyProvider) {
    FaceRecogModule_ProvidesRecogKitManagerObservableFactory providesRecogKitManagerObservableFactory = new FaceRecogModule_ProvidesRecogKitManagerObservableFactory(module, recogKitManagerLazyProvider);
    int i = red + 11;
    violet = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return providesRecogKitManagerObservableFactory;
  }

  /**
   * The module receives the lazy handle, so the RecogManager itself is not built by this call; the
   * observable is passed to b_2.i before it is returned.
   */
  public static m<RecogManager> providesRecogKitManagerObservable(FaceRecogModule instance,
      ab.a_2 recogKitManagerLazyProvider) {
    int i = violet + 91;
    red = i % 128;
    int i2 = i % 2;
    m<RecogManager> observable = instance.providesRecogKitManagerObservable(recogKitManagerLazyProvider);
    b_2.i(observable);
    if (i2 != 0) {
      throw null;
    }
    red = (violet + 17) % 128;
    return observable;
  }
}
