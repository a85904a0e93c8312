/*
 * Supplies the government validation View by asking the module for it on each get call. Dagger's
 * Preconditions check rejects a null result by throwing, so a null view never reaches whatever
 * consumes this provider.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class GovernmentValidationPresenterModule_ProvideLoginViewFactory
    implements Provider {
  /**
   * The module this factory delegates to, fixed at construction and reused on every call.
   */
  private final GovernmentValidationPresenterModule module;

  public GovernmentValidationPresenterModule_ProvideLoginViewFactory(
      GovernmentValidationPresenterModule module) {
    this.module = module;
  }

  public static GovernmentValidationPresenterModule_ProvideLoginViewFactory create(
      GovernmentValidationPresenterModule module) {

    return new GovernmentValidationPresenterModule_ProvideLoginViewFactory(module);
  }

  /**
   * The static form lets a caller that holds only the module get the checked view without creating
   * a factory.
   */
  public static GovernmentValidationContract.View provideLoginView(
      GovernmentValidationPresenterModule module) {

    GovernmentValidationContract.View view = module.provideLoginView();
    Preconditions.checkNotNull(view);
    return view;
  }

  @Override
  public GovernmentValidationContract.View get() {
    return provideLoginView(module);
  }
}
