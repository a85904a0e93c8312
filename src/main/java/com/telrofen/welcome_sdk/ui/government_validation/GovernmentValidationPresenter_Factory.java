/*
 * Builds a new GovernmentValidationPresenter each time get is called. It takes the repository and
 * then the view from their two providers and passes them to the constructor in that order.
 * newInstance holds the construction itself, so it can also be called with objects that are
 * already built.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

public final class GovernmentValidationPresenter_Factory implements Provider {
  private final Provider incodeWelcomeRepositoryProvider;

  private final Provider viewProvider;

  public GovernmentValidationPresenter_Factory(
      Provider incodeWelcomeRepositoryProvider,
      Provider viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  public static GovernmentValidationPresenter_Factory create(
      Provider incodeWelcomeRepositoryProvider,
      Provider viewProvider) {
    return new GovernmentValidationPresenter_Factory(incodeWelcomeRepositoryProvider, viewProvider);
  }

  public static GovernmentValidationPresenter newInstance(
      IncodeWelcomeRepository incodeWelcomeRepository, GovernmentValidationContract.View view) {
    return new GovernmentValidationPresenter(incodeWelcomeRepository, view);
  }

  @Override
  public GovernmentValidationPresenter get() {
    // The casts are unchecked at compile time, so a provider that returns the wrong type fails
    // here with ClassCastException.
    return newInstance((IncodeWelcomeRepository) incodeWelcomeRepositoryProvider.get(),
        (GovernmentValidationContract.View) viewProvider.get());
  }
}
