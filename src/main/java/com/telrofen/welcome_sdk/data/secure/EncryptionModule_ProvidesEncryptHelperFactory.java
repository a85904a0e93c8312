/*
 * Supplies the EncryptHelper built by an EncryptionModule through the javax.inject Provider
 * interface: get() runs obtainEncryptHelper(), which calls the static providesEncryptHelper() to
 * ask the module and reject null. Two static counters shared by every instance are stepped on each
 * call, and their parity decides whether a call returns or ends in an exception.
 */
package com.telrofen.welcome_sdk.data.secure;

import dagger.internal.Preconditions;
import javax.inject.Provider;



public final class EncryptionModule_ProvidesEncryptHelperFactory
    implements Provider {

  // Counters stepped on every call; some parities throw on purpose.
  private static int state = 1;
  private static int tempState;
  private final EncryptionModule module;

  @Override
  public final Object get() {
    // From the initial values, create() leaves tempState at 100, so counter is 137 (odd), state
    // becomes 9, and the helper is fetched and then returned because nextCounter is 133 (odd).
    int counter = tempState + 37;
    state = counter % 128;
    if (counter % 2 == 0) {
      obtainEncryptHelper();
      // throw null raises NullPointerException, so on this path the built helper is discarded.
      throw null;
    }
    EncryptHelper encryptHelper = obtainEncryptHelper();
    int nextCounter = tempState + 103;
    state = nextCounter % 128;
    if (nextCounter % 2 == 0) {
      throw null;
    }
    return encryptHelper;
  }

  public final EncryptHelper obtainEncryptHelper() {
    int counter = tempState + 71;
    state = counter % 128;
    int parity = counter % 2;
    EncryptHelper encryptHelper = providesEncryptHelper(module);
    if (parity == 0) {
      // An even counter raises ArithmeticException here, after the module has already built the
      // helper.
      int unused = 74 / 0;
    }
    state = (tempState + 67) % 128;
    return encryptHelper;
  }

  public EncryptionModule_ProvidesEncryptHelperFactory(EncryptionModule module) {
    this.module = module;
  }

  public static EncryptionModule_ProvidesEncryptHelperFactory create(EncryptionModule module) {
    EncryptionModule_ProvidesEncryptHelperFactory
        encryptionModule_ProvidesEncryptHelperFactory =
        new EncryptionModule_ProvidesEncryptHelperFactory(
            module);
    // A new factory is built before this check, so an odd counter throws it away; starting from
    // state 1 the counter is 100 and it is returned.
    int counter = state + 99;
    tempState = counter % 128;
    if (counter % 2 != 0) {
      throw null;
    }
    return encryptionModule_ProvidesEncryptHelperFactory;
  }

  public static EncryptHelper providesEncryptHelper(
      EncryptionModule module) {
    int counter = state + 115;
    tempState = counter % 128;
    int parity = counter % 2;
    EncryptHelper encryptHelper = module.providesEncryptHelper();
    // A null helper from the module raises NullPointerException here, before either parity check
    // runs.
    Preconditions.checkNotNull(encryptHelper);
    if (parity != 0) {
      int unused = 10 / 0;
    }
    int nextCounter = tempState + 51;
    state = nextCounter % 128;
    if (nextCounter % 2 == 0) {
      throw null;
    }
    return encryptHelper;
  }
}
