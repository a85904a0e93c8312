/*
 * Carries a fragment, a Runnable and a flag to the point where a Bitmap arrives, then forwards all
 * four to CameraFragment.onBitmapCaptured.
 */
package com.telrofen.welcome_sdk.ui.camera;

import android.graphics.Bitmap;

import callbacks.BitmapCallback;

public final class CameraFragmentBitmapListener implements BitmapCallback {
    public final CameraFragment fragment;
    public final Runnable task;
    public final boolean flag;

    public CameraFragmentBitmapListener(Runnable runnable, CameraFragment cameraFragment, boolean flag) {
        this.fragment = cameraFragment;
        this.task = runnable;
        this.flag = flag;
    }

    /**
     * The incoming object is cast to Bitmap, so any other type throws ClassCastException before
     * the fragment is called.
     */
    @Override
    public final void accept(Object object) {
        Bitmap bitmap = (Bitmap)object;
        CameraFragment.onBitmapCaptured(this.fragment, this.task, this.flag, bitmap);
    }
}
