/*
 * Declares an activity-scoped injection graph that can fill the dependencies of a
 * BaseValidationActivity and of a VideoStreamingManager.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

@ActivityScope
public interface BaseValidationComponent {
    void inject(BaseValidationActivity baseValidationActivity);

    void inject(VideoStreamingManager videoStreamingManager);
}
