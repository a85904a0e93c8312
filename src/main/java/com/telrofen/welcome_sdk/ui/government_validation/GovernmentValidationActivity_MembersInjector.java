/*
 * Injects a presenter into a GovernmentValidationActivity. injectMembers takes a value from the
 * stored provider on each call and assigns it to the activity's mPresenter field through
 * injectMPresenter. Callers that already hold a presenter can call injectMPresenter directly.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GovernmentValidationActivity_MembersInjector implements MembersInjector {
  private final Provider mPresenterProvider;

  public GovernmentValidationActivity_MembersInjector(Provider mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector create(
      Provider mPresenterProvider) {
    return new GovernmentValidationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Untyped entry point from the MembersInjector interface; an argument that is not a
    // GovernmentValidationActivity throws ClassCastException here.
    injectMembers((GovernmentValidationActivity) instance);
  }

  public void injectMembers(GovernmentValidationActivity instance) {
    injectMPresenter(instance, (GovernmentValidationPresenter) mPresenterProvider.get());
  }

  public static void injectMPresenter(GovernmentValidationActivity instance,
      GovernmentValidationPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
