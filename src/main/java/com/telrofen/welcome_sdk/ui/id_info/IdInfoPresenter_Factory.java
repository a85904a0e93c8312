/*
 * Creates a new IdInfoPresenter on each get call from the view and repository providers. Here the
 * view comes first, matching the IdInfoPresenter constructor, while the government validation
 * factory passes the repository first.
 */
package com.telrofen.welcome_sdk.ui.id_info;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

public final class IdInfoPresenter_Factory implements Provider {
  private final Provider viewProvider;

  private final Provider repositoryProvider;

  public IdInfoPresenter_Factory(Provider viewProvider,
      Provider repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static IdInfoPresenter_Factory create(Provider viewProvider,
      Provider repositoryProvider) {
    return new IdInfoPresenter_Factory(viewProvider, repositoryProvider);
  }

  public static IdInfoPresenter newInstance(IdInfoContract.View view,
      IncodeWelcomeRepository repository) {
    return new IdInfoPresenter(view, repository);
  }

  @Override
  public IdInfoPresenter get() {
    // Each call pulls values from both providers, so whether presenters share a view or repository
    // depends on how those providers were bound.
    return newInstance((IdInfoContract.View) viewProvider.get(),
        (IncodeWelcomeRepository) repositoryProvider.get());
  }
}
