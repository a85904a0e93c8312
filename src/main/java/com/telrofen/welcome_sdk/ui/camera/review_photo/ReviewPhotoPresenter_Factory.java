/*
 * Supplies ReviewPhotoPresenter instances built around an IncodeWelcomeRepository taken from a
 * provider.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

public final class ReviewPhotoPresenter_Factory implements Provider<ReviewPhotoPresenter> {
  private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

  public ReviewPhotoPresenter_Factory(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider) {
    this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
  }

  @Override
  public ReviewPhotoPresenter get() {
    // Asks the provider for the repository on every call and builds a new presenter each time.
    // Whether the presenters share one repository depends on that provider.
    return newInstance(mIncodeWelcomeRepositoryProvider.get());
  }

  public static ReviewPhotoPresenter_Factory create(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider) {
    return new ReviewPhotoPresenter_Factory(mIncodeWelcomeRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository; get() delegates here.
   */
  public static ReviewPhotoPresenter newInstance(
      IncodeWelcomeRepository mIncodeWelcomeRepository) {
    return new ReviewPhotoPresenter(mIncodeWelcomeRepository);
  }
}
