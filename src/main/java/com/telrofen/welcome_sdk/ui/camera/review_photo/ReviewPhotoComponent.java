package com.telrofen.welcome_sdk.ui.camera.review_photo;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;

@ActivityScope
public interface ReviewPhotoComponent {
    void inject(ReviewPhotoActivity activity);
}
