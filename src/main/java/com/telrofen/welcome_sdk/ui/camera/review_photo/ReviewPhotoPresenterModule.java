/*
 * Holds the review-photo view given at construction and returns that same instance on every call
 * to its provider method.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

public class ReviewPhotoPresenterModule {

    private final ReviewPhotoContract.View mView;

    public ReviewPhotoPresenterModule(ReviewPhotoContract.View view) {
        mView = view;
    }

    public ReviewPhotoContract.View provideIdValidationView() {
        return mView;
    }

}
