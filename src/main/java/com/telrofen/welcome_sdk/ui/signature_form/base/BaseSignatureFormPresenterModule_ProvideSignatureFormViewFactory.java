/*
 * Supplies the signature form view for dependency injection. get() calls createView(), which
 * passes the held module to the static provideSignatureFormView; that method asks the module for
 * its view and rejects a null result through Dagger's checkNotNullFromProvides. create() builds a
 * factory around a module. The static seed and round counters are shared by every instance and
 * stepped modulo 128 on each call, so each stays in 0 to 127.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory implements Provider {
  // Rolling counters whose parity picks the branches below.
  private static int seed = 1;
  private static int round = 0;
  private final BaseSignatureFormPresenterModule module;

  public BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory(BaseSignatureFormPresenterModule module) {
    this.module = module;
  }

  public static BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory create(BaseSignatureFormPresenterModule module) {
    BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory factory = new BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory(module);
    int i = round + 61;
    seed = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return factory;
  }

  public static BaseSignatureFormContract.View provideSignatureFormView(BaseSignatureFormPresenterModule instance) {
    int i = seed + 9;
    round = i % 128;
    int parity = i % 2;
    BaseSignatureFormContract.View provided = instance.provideSignatureFormView();
    // Runs right after the module call, so a null view from the module fails here rather than
    // later in whatever consumes it.
    Preconditions.checkNotNullFromProvides(provided);
    if (parity != 0) {
      int i2 = 18 / 0;
    }
    return provided;
  }

  @Override
  public final Object get() {
    int i = round + 27;
    seed = i % 128;
    int parity = i % 2;
    BaseSignatureFormContract.View result = createView();
    if (parity == 0) {
      int i2 = 27 / 0;
    }
    int i2 = round + 23;
    seed = i2 % 128;
    if (i2 % 2 == 0) {
      throw null;
    }
    return result;
  }

  public final BaseSignatureFormContract.View createView() {
    // Example: round 0 sets seed to (0+125)%128 = 125, then round becomes (125+87)%128 = 84.
    seed = (round + 125) % 128;
    BaseSignatureFormContract.View provided = provideSignatureFormView(module);
    round = (seed + 87) % 128;
    return provided;
  }
}
