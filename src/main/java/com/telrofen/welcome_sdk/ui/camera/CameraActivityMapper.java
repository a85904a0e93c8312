/*
 * Maps a Float through one of two static CameraActivity methods, each given the activity held
 * here, with the constructor's selector choosing which.
 */
package com.telrofen.welcome_sdk.ui.camera;

import functional.Mapper;

public final class CameraActivityMapper implements Mapper {
    // Chooses which CameraActivity mapping runs.
    public final int selector;
    public final CameraActivity activity;

    public CameraActivityMapper(CameraActivity cameraActivity, int selector) {
        this.selector = selector;
        this.activity = cameraActivity;
    }

    /**
     * Selector 0 falls through to mapFloat and any other value reaches convertFloat. The argument
     * is cast to Float first, so any other type throws ClassCastException before either runs.
     */
    @Override
    public final Object apply(Object object) {
        int selector = this.selector;
        CameraActivity cameraActivity = this.activity;
        Float f = (Float)object;
        switch (selector) {
            default: {
                return CameraActivity.convertFloat(cameraActivity, f);
            }
            case 0: 
        }
        return CameraActivity.mapFloat(cameraActivity, f);
    }
}
