/*
 * Exposes the SSLConfig returned by NetworkModule.providesSSLConfig through the Provider
 * interface. get() goes through getInstance() to the static providesSSLConfig, which calls the
 * module. The module is the only per-instance state, and the two static counters are shared across
 * instances.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import com.telrofen.welcome_sdk.IncodeWelcome;

public final class NetworkModule_ProvidesSSLConfigFactory implements Provider {
  // Counters used by the control-flow obfuscation; some branches deliberately throw.
  private static int nextIndex;
  private static int index = 1;
  /**
   * Each getInstance call asks this module again; nothing is cached on the factory.
   */
  private final NetworkModule module;

  @Override
  public final Object get() {
    nextIndex = (index + 69) % 128;
    IncodeWelcome.SSLConfig config = getInstance();
    int i = nextIndex + 91;
    index = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return config;
  }

  public final IncodeWelcome.SSLConfig getInstance() {
    int i = index + 19;
    nextIndex = i % 128;
    int i1 = i % 2;
    NetworkModule networkModule = this.module;
    if (i1 != 0) {
      providesSSLConfig(networkModule);
      throw null;
    }
    IncodeWelcome.SSLConfig config = providesSSLConfig(networkModule);
    nextIndex = (index + 21) % 128;
    return config;
  }

  public NetworkModule_ProvidesSSLConfigFactory(NetworkModule module) {
    this.module = module;
  }

  /**
   * Static shortcut for the constructor; the module is stored without a null check.
   */
  public static NetworkModule_ProvidesSSLConfigFactory create(NetworkModule module) {
    NetworkModule_ProvidesSSLConfigFactory factory = new NetworkModule_ProvidesSSLConfigFactory(module);
    index = (nextIndex + 39) % 128;
    return factory;
  }

  public static IncodeWelcome.SSLConfig providesSSLConfig(NetworkModule module) {
    int i = index + 125;
    nextIndex = i % 128;
    if (i % 2 != 0) {
      module.providesSSLConfig();
      throw null;
    }
    // Unlike the other factories, this method returns the module's result as is, with no
    // Preconditions check, so a null SSLConfig reaches callers unchanged.
    return module.providesSSLConfig();
  }
}
