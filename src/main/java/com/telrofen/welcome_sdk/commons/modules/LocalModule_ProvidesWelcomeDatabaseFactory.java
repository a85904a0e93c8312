/*
 * Supplies the WelcomeDatabase to the dependency graph by passing an Application from
 * applicationProvider to LocalModule.providesWelcomeDatabase. get() forwards to getInstance(),
 * which fetches and casts the Application and then calls the static providesWelcomeDatabase.
 * Callers can also use that static method directly, with no factory instance. The two static
 * counters are shared by every instance of this class.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import dagger.internal.Preconditions;

public final class LocalModule_ProvidesWelcomeDatabaseFactory implements Provider {
  // Counters used by the control-flow obfuscation; some branches deliberately throw.
  private static int nextIndex;
  private static int index = 1;
  private final LocalModule module;

  /**
   * Raw Provider, so its result is cast to Application in getInstance; a provider bound to any
   * other type fails there with ClassCastException before the module is reached.
   */
  private final Provider applicationProvider;

  @Override
  public final Object get() {
    nextIndex = (index + 125) % 128;
    WelcomeDatabase database = getInstance();
    int i = index + 111;
    nextIndex = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return database;
  }

  public final WelcomeDatabase getInstance() {
    int i = nextIndex + 49;
    index = i % 128;
    if (i % 2 == 0) {
      providesWelcomeDatabase(module, (Application) applicationProvider.get());
      throw null;
    }
    // applicationProvider.get() runs again on each call, so whether the same Application comes
    // back depends on how that provider is scoped.
    WelcomeDatabase database = providesWelcomeDatabase(module, (Application) applicationProvider.get());
    int i1 = nextIndex + 81;
    index = i1 % 128;
    if (i1 % 2 == 0) {
      int i2 = 5 / 0;
    }
    return database;
  }

  public LocalModule_ProvidesWelcomeDatabaseFactory(LocalModule module,
      Provider applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static shortcut for the constructor; neither argument is checked, so a null module or provider
   * only fails later, when getInstance runs.
   */
  public static LocalModule_ProvidesWelcomeDatabaseFactory create(LocalModule module,
      Provider applicationProvider) {
    LocalModule_ProvidesWelcomeDatabaseFactory factory = new LocalModule_ProvidesWelcomeDatabaseFactory(module, applicationProvider);
    int i = nextIndex + 3;
    index = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return factory;
  }

  public static WelcomeDatabase providesWelcomeDatabase(LocalModule module,
      Application application) {
    int i = index + 113;
    nextIndex = i % 128;
    int i1 = i % 2;
    WelcomeDatabase database = module.providesWelcomeDatabase(application);
    // Dagger's check throws NullPointerException if the module returned null, so this method never
    // hands back a null database.
    Preconditions.checkNotNullFromProvides(database);
    if (i1 != 0) {
      int i2 = 97 / 0;
    }
    return database;
  }
}
