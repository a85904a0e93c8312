/*
 * Routes a click to one of two static handlers on ReviewPhotoActivity, passing along the bound
 * activity and the clicked view.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import android.view.View;

// Shared click listener; the action selects which activity handler runs.
public final class ReviewPhotoClickListener implements View.OnClickListener {

    public final int action;
    public final ReviewPhotoActivity activity;

    public ReviewPhotoClickListener(ReviewPhotoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action){
            case 0: ReviewPhotoActivity.onFirstListenerClick(activity, view); break;
            // Any action other than 0, such as 1 or -5, lands here, so no value goes unhandled.
            default: ReviewPhotoActivity.onSecondListenerClick(activity, view);break;
        }
    }
}
