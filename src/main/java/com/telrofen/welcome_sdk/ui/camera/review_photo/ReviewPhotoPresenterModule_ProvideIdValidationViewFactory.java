/*
 * Adapts ReviewPhotoPresenterModule to a javax.inject Provider, so each get() asks the module for
 * its view and checks the result before handing it back.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReviewPhotoPresenterModule_ProvideIdValidationViewFactory implements Provider<ReviewPhotoContract.View> {
  private final ReviewPhotoPresenterModule module;

  public ReviewPhotoPresenterModule_ProvideIdValidationViewFactory(ReviewPhotoPresenterModule module) {
    this.module = module;
  }

  @Override
  public ReviewPhotoContract.View get() {
    return provideIdValidationView(module);
  }

  public static ReviewPhotoPresenterModule_ProvideIdValidationViewFactory create(
      ReviewPhotoPresenterModule module) {
    return new ReviewPhotoPresenterModule_ProvideIdValidationViewFactory(module);
  }

  public static ReviewPhotoContract.View provideIdValidationView(
      ReviewPhotoPresenterModule instance) {
    ReviewPhotoContract.View view = instance.provideIdValidationView();
    // Throws a NullPointerException if the module returns null, for example when it was built with
    // a null view, so callers never receive null.
    Preconditions.checkNotNullFromProvides(view);
    return view;
  }
}
