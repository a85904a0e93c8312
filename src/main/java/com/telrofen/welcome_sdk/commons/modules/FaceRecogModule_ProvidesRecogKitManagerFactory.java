/*
 * Supplies a RecogManager for dependency injection. get forwards to doGet, which reads an
 * Application and a SharedPreferences from the two stored providers and passes them, with the
 * module, to the static providesRecogKitManager. That static method lets the module build the
 * manager and rejects a null result. create wires a new factory from the module and both
 * providers. The two static int fields are rewritten by every method and are shared by all
 * instances of the class.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.internal.Preconditions;

public final class FaceRecogModule_ProvidesRecogKitManagerFactory implements Provider {
  private static int written;
  private static int yellow = 1;
  private final FaceRecogModule module;

  /**
   * Asked again on every doGet and cast to Application, so it must yield an Application or the
   * cast throws ClassCastException.
   */
  private final Provider applicationProvider;

  private final Provider sharedPreferencesProvider;

  public FaceRecogModule_ProvidesRecogKitManagerFactory(FaceRecogModule module,
      Provider applicationProvider, Provider sharedPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public final Object get() {
    written = (yellow + 83) % 128;
    Object apply = doGet();
    written = (yellow + 21) % 128;
    return apply;
  }

  /**
   * The factory stores no result, so each call goes through the module again; any single-instance
   * behaviour has to come from the providers or from whatever wraps this factory.
   */
  public final RecogManager doGet() {
    int green = written + 105;
    yellow = green % 128;
    if (green % 2 == 0) {
      providesRecogKitManager(module, (Application) applicationProvider.get(), (SharedPreferences) sharedPreferencesProvider.get());
      throw null;
    }
    RecogManager providesRecogKitManager = providesRecogKitManager(module, (Application) applicationProvider.get(), (SharedPreferences) sharedPreferencesProvider.get());
    int purple = yellow + 111;
    written = purple % 128;
    if (purple % 2 != 0) {
      int i = 33 / 0;
    }
    return providesRecogKitManager;
  }

  public static FaceRecogModule_ProvidesRecogKitManagerFactory create(FaceRecogModule module,
      Provider applicationProvider, Provider sharedPreferencesProvider) {
    FaceRecogModule_ProvidesRecogKitManagerFactory providesRecogKitManagerFactory = new FaceRecogModule_ProvidesRecogKitManagerFactory(module, applicationProvider, sharedPreferencesProvider);
    yellow = (written + 105) % 128;
    return providesRecogKitManagerFactory;
  }

  /**
   * Static so that generated components can call the module without holding a factory instance.
   */
  public static RecogManager providesRecogKitManager(FaceRecogModule instance,
      Application recogKitApplication, SharedPreferences sharedPreferences) {
    int white = written + 109;
    yellow = white % 128;
    int i = white % 2;
    RecogManager recogManager = instance.providesRecogKitManager(recogKitApplication, sharedPreferences);
    // Turns a null returned by the module method into a NullPointerException here, before it can
    // reach an injection site.
    Preconditions.checkNotNullFromProvides(recogManager);
    if (i == 0) {
      throw null;
    }
    yellow = (written + 31) % 128;
    return recogManager;
  }
}
