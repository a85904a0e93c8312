/*
 * Builds LocalDataSource objects from three injected providers: an Application, SharedPreferences
 * and a WelcomeDatabase. get() passes straight through to createSource(), which asks each provider
 * for its value at call time and hands the three values to newInstance(). create() only wraps the
 * providers in a new factory. Two static counters, shared by every factory instance, are reset to
 * a value modulo 128 on each call.
 */
package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import javax.inject.Provider;
public final class LocalDataSource_Factory implements Provider {

  // Counters stepped on every call; some parities deliberately throw.
  private static int flagA;
  private static int flagB = 1;

  /**
   * These are raw Provider fields. createSource() casts their get() results to Application,
   * SharedPreferences and WelcomeDatabase, so a provider that yields another type fails there with
   * a ClassCastException.
   */
  private final Provider applicationProvider;
  private final Provider sharedPreferencesProvider;
  private final Provider databaseProvider;

  public LocalDataSource_Factory(
      Provider applicationProvider,
      Provider sharedPreferencesProvider,
      Provider databaseProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * This is equivalent to calling the constructor directly. The providers are stored as given and
   * are not queried until get() or createSource() runs.
   */
  public static LocalDataSource_Factory create(
      Provider applicationProvider,
      Provider sharedPreferencesProvider,
      Provider databaseProvider) {
    LocalDataSource_Factory factory =
        new LocalDataSource_Factory(applicationProvider, sharedPreferencesProvider, databaseProvider);
    int flag = flagA + 111;
    flagB = (flag) % 128;
    if (flag % 2 == 0) {
      int zero = 17 / 0;
    }
    return factory;
  }

  public static LocalDataSource newInstance(
      Application application, SharedPreferences sharedPreferences, WelcomeDatabase database) {
    LocalDataSource source = new LocalDataSource(application, sharedPreferences, database);
    int flag = flagB + 9;
    flagA = (flag) % 128;
    if (flag % 2 != 0) {
      throw null;
    }
    return source;
  }

  @Override
  public final Object get() {
    flagB = (flagA + 9) % 128;
    // Nothing is cached here: each get() goes through newInstance(), so every call builds a fresh
    // LocalDataSource.
    LocalDataSource cacheImpl = createSource();
    flagB = (flagA + 107) % 128;
    return cacheImpl;
  }
  public final LocalDataSource createSource() {
    flagB = (flagA + 105) % 128;
    // The three providers are queried once per call, in argument order with the application first,
    // before the LocalDataSource constructor runs.
    LocalDataSource source = newInstance(
        (Application) applicationProvider.get(),
        (SharedPreferences) sharedPreferencesProvider.get(),
        (WelcomeDatabase) databaseProvider.get());
    int flag = flagA + 39;
    flagB = flag % 128;
    if (flag % 2 == 0) {
      int zero = 70 / 0;
    }
    return source;
  }
}
