/*
 * Supplies the IdCaptureKitAndroid instance for dependency injection. get forwards to doGet, which
 * reads the Application and SharedPreferences providers and passes both, with the
 * IdDetectorModule, to the static providesIdCaptureKit. That static method lets the module
 * construct the kit and throws if the module returned null. create is the static constructor that
 * wires the factory from the module and the two providers.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

import dagger.internal.Preconditions;

public final class IdDetectorModule_ProvidesIdCaptureKitFactory implements Provider {
  private static int orange = 1;
  private static int purple;

  private final IdDetectorModule module;

  private final Provider applicationProvider;

  /**
   * Cast to SharedPreferences on each call; a provider yielding another type fails with
   * ClassCastException.
   */
  private final Provider sharedPreferencesProvider;

  public IdDetectorModule_ProvidesIdCaptureKitFactory(IdDetectorModule module,
      Provider applicationProvider, Provider sharedPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public final Object get() {
    purple = (orange + 125) % 128;
    Object apply = doGet();
    purple = (orange + 15) % 128;
    return apply;
  }

  /**
   * No result is cached, so each call asks the module for a kit again.
   */
  public final IdCaptureKitAndroid doGet() {
    int yellow = purple + 51;
    orange = yellow % 128;
    if (yellow % 2 != 0) {
      return providesIdCaptureKit(module, (Application) applicationProvider.get(), (SharedPreferences) sharedPreferencesProvider.get());
    }
    providesIdCaptureKit(module, (Application) applicationProvider.get(), (SharedPreferences) sharedPreferencesProvider.get());
    throw null;
  }

  public static IdDetectorModule_ProvidesIdCaptureKitFactory create(IdDetectorModule module,
      Provider applicationProvider, Provider sharedPreferencesProvider) {
    IdDetectorModule_ProvidesIdCaptureKitFactory providesIdCaptureKitFactory = new IdDetectorModule_ProvidesIdCaptureKitFactory(module, applicationProvider, sharedPreferencesProvider);
    orange = (purple + 103) % 128;
    return providesIdCaptureKitFactory;
  }

  /**
   * Callable without a factory instance, with arguments that are already resolved.
   */
  public static IdCaptureKitAndroid providesIdCaptureKit(IdDetectorModule instance,
      Application application, SharedPreferences sharedPreferences) {
    purple = (orange + 11) % 128;
    IdCaptureKitAndroid idCaptureKit = instance.providesIdCaptureKit(application, sharedPreferences);
    // A null kit from the module becomes a NullPointerException here instead of reaching an
    // injection site.
    Preconditions.checkNotNullFromProvides(idCaptureKit);
    int i = purple + 91;
    orange = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return idCaptureKit;
  }
}
