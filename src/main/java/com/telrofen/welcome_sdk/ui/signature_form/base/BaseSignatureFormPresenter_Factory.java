/*
 * Builds BaseSignatureFormPresenter instances for dependency injection from two providers, one for
 * the IncodeWelcomeRepository and one for the signature form view. get() delegates to
 * createPresenter(), which calls get() on each provider on every call and passes both results to
 * newInstance, which calls the presenter constructor. Like the module factory, it keeps its own
 * static seed and round counters, shared by all instances and stepped modulo 128.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

public final class BaseSignatureFormPresenter_Factory implements Provider {
  // Rolling counters whose parity picks the branches below.
  private static int seed = 1;
  private static int round = 0;
  /**
   * Both providers are raw types, so createPresenter casts each get() result, and a provider
   * returning another type fails there with a ClassCastException.
   */
  private final Provider incodeWelcomeRepositoryProvider;
  private final Provider viewProvider;

  public BaseSignatureFormPresenter_Factory(Provider incodeWelcomeRepositoryProvider, Provider viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  public static BaseSignatureFormPresenter_Factory create(Provider incodeWelcomeRepositoryProvider, Provider viewProvider) {
    BaseSignatureFormPresenter_Factory factory = new BaseSignatureFormPresenter_Factory(incodeWelcomeRepositoryProvider, viewProvider);
    seed = (73 + round) % 128;
    return factory;
  }

  public static BaseSignatureFormPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, BaseSignatureFormContract.View view) {
    BaseSignatureFormPresenter presenter = new BaseSignatureFormPresenter(incodeWelcomeRepository, view);
    int i = round + 41;
    seed = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return presenter;
  }

  @Override
  public final Object get() {
    int i = round + 95;
    seed = i % 128;
    if (i % 2 == 0) {
      createPresenter();
      throw null;
    }
    BaseSignatureFormPresenter presenter = createPresenter();
    round = (seed + 101) % 128;
    return presenter;
  }

  public final BaseSignatureFormPresenter createPresenter() {
    int i = round + 99;
    seed = i % 128;
    BaseSignatureFormPresenter result;
    if (i % 2 == 0) {
      result = newInstance((IncodeWelcomeRepository) incodeWelcomeRepositoryProvider.get(), (BaseSignatureFormContract.View) viewProvider.get());
      int i2 = 33 / 0;
    } else {
      result = newInstance((IncodeWelcomeRepository) incodeWelcomeRepositoryProvider.get(), (BaseSignatureFormContract.View) viewProvider.get());
    }
    // Example: seed 100 gives round (100+85)%128 = 57.
    round = (seed + 85) % 128;
    return result;
  }
}
