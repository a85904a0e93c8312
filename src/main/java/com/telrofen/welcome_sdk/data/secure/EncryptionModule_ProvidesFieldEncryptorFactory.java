/*
 * Supplies the FieldEncryptor an EncryptionModule builds from an Application and an EncryptHelper,
 * each pulled from its own Provider on every request. get() runs obtainFieldEncryptor(), which
 * resolves both providers and passes them to the static providesFieldEncryptor(), where the
 * module's result is checked for null. Two static counters shared by all instances advance on each
 * call, and their parity chooses between returning and throwing.
 */
package com.telrofen.welcome_sdk.data.secure;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;



public final class EncryptionModule_ProvidesFieldEncryptorFactory
    implements Provider {

  // Counters stepped on every call; some parities throw on purpose.
  private static int tempState;
  private static int state = 1;
  private final EncryptionModule module;
  /**
   * Its result is cast to Application on each call, so a provider of another type fails with
   * ClassCastException.
   */
  private final Provider applicationProvider;
  private final Provider encryptHelperProvider;

  @Override
  public final Object get() {
    // From the initial values, create() leaves tempState at 26, so state becomes 81 here and the
    // encryptor is returned with tempState ending at 40.
    state = (tempState + 55) % 128;
    FieldEncryptor fieldEncryptor = obtainFieldEncryptor();
    int counter = state + 63;
    tempState = counter % 128;
    if (counter % 2 != 0) {
      int unused = 48 / 0;
    }
    return fieldEncryptor;
  }

  public final FieldEncryptor obtainFieldEncryptor() {
    int counter = tempState + 111;
    state = counter % 128;
    if (counter % 2 == 0) {
      // On this even branch both providers are still resolved and the module still runs before
      // NullPointerException is raised.
      providesFieldEncryptor(module, (Application) applicationProvider.get(),
          (EncryptHelper) encryptHelperProvider.get());
      throw null;
    }
    FieldEncryptor fieldEncryptor =
        providesFieldEncryptor(module, (Application) applicationProvider.get(),
            (EncryptHelper) encryptHelperProvider.get());
    int nextCounter = tempState + 79;
    state = nextCounter % 128;
    if (nextCounter % 2 == 0) {
      throw null;
    }
    return fieldEncryptor;
  }

  public EncryptionModule_ProvidesFieldEncryptorFactory(
      EncryptionModule module,
      Provider applicationProvider,
      Provider encryptHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.encryptHelperProvider = encryptHelperProvider;
  }

  public static EncryptionModule_ProvidesFieldEncryptorFactory create(
      EncryptionModule module,
      Provider applicationProvider,
      Provider encryptHelperProvider) {
    EncryptionModule_ProvidesFieldEncryptorFactory
        encryptionModule_ProvidesFieldEncryptorFactory =
        new EncryptionModule_ProvidesFieldEncryptorFactory(
            module, applicationProvider, encryptHelperProvider);
    // The factory is built first, so an odd counter discards it by throwing; from state 1 the
    // counter is 26 and the factory is returned.
    int counter = state + 25;
    tempState = counter % 128;
    if (counter % 2 != 0) {
      throw null;
    }
    return encryptionModule_ProvidesFieldEncryptorFactory;
  }

  public static FieldEncryptor providesFieldEncryptor(
      EncryptionModule module, Application application, EncryptHelper encryptHelper) {
    int counter = tempState + 39;
    state = counter % 128;
    int parity = counter % 2;
    FieldEncryptor fieldEncryptor = module.providesFieldEncryptor(application, encryptHelper);
    // A null encryptor from the module raises NullPointerException before the parity check below.
    Preconditions.checkNotNull(fieldEncryptor);
    if (parity == 0) {
      int unused = 36 / 0;
    }
    // This recomputes state from tempState, replacing the value set at the top of the method.
    state = (tempState + 87) % 128;
    return fieldEncryptor;
  }
}
