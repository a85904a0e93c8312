/*
 * Exposes a PublishSubject through the Provider interface. get() goes through getInstance() to the
 * static providesDownloadProgressBus, which asks the module for the subject and rejects a null
 * result. The module is the only per-instance state; the two static counters are shared by all
 * instances.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Factory that exposes the io.reactivex.subjects.PublishSubject produced by
 * NetworkModule.providesDownloadProgressBus.
 */
public final class NetworkModule_ProvidesDownloadProgressBusFactory implements Provider {
  // Counters used by the control-flow obfuscation; some branches deliberately throw.
  private static int index = 1;
  private static int nextIndex;
  /**
   * Each getInstance call asks this module again, so whether callers share one subject depends on
   * what providesDownloadProgressBus returns on repeated calls.
   */
  private final NetworkModule module;

  @Override
  public final Object get() {
    int i = nextIndex + 113;
    index = i % 128;
    if (i % 2 == 0) {
      getInstance();
      throw null;
    }
    return getInstance();
  }

  public final io.reactivex.subjects.PublishSubject getInstance() {
    int i = nextIndex + 63;
    index = i % 128;
    int i1 = i % 2;
    NetworkModule networkModule = this.module;
    if (i1 == 0) {
      providesDownloadProgressBus(networkModule);
      throw null;
    }
    return providesDownloadProgressBus(networkModule);
  }

  public NetworkModule_ProvidesDownloadProgressBusFactory(NetworkModule module) {
    this.module = module;
  }

  /**
   * Static shortcut for the constructor; the module is stored without a null check.
   */
  public static NetworkModule_ProvidesDownloadProgressBusFactory create(NetworkModule module) {
    NetworkModule_ProvidesDownloadProgressBusFactory factory = new NetworkModule_ProvidesDownloadProgressBusFactory(module);
    int i = index + 65;
    nextIndex = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return factory;
  }

  public static io.reactivex.subjects.PublishSubject providesDownloadProgressBus(NetworkModule module) {
    int i = nextIndex + 115;
    index = i % 128;
    int i1 = i % 2;
    io.reactivex.subjects.PublishSubject downloadProgressBus = module.providesDownloadProgressBus();
    // Throws NullPointerException when the module yields null, so a null subject is never
    // returned.
    Preconditions.checkNotNullFromProvides(downloadProgressBus);
    if (i1 == 0) {
      throw null;
    }
    nextIndex = (index + 73) % 128;
    return downloadProgressBus;
  }
}
