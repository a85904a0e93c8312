/*
 * Pairs a CameraPreview with a SurfaceHolder so the two can be handed together to setupSurface or
 * updateSurface when the action runs.
 */
package com.telrofen.welcome_sdk.ui.camera;

import android.view.SurfaceHolder;

import functional.Action;

public final class CameraPreviewSurfaceRunnable
implements Action {
    // Chooses which CameraPreview surface action runs.
    public final int selector;
    public final CameraPreview preview;
    public final SurfaceHolder holder;

    public CameraPreviewSurfaceRunnable(CameraPreview cameraPreview, SurfaceHolder surfaceHolder, int selector) {
        this.selector = selector;
        this.preview = cameraPreview;
        this.holder = surfaceHolder;
    }

    /**
     * Selector 0 falls through the empty case to setupSurface, and every other value, such as 1,
     * takes the default branch to updateSurface. Both calls receive the holder captured at
     * construction, not one read at run time.
     */
    @Override
    public final void run() {
        int selector = this.selector;
        CameraPreview cameraPreview = this.preview;
        SurfaceHolder surfaceHolder = this.holder;
        switch (selector) {
            default: {
                CameraPreview.updateSurface(cameraPreview, surfaceHolder);
                return;
            }
            case 0: 
        }
        CameraPreview.setupSurface(cameraPreview, surfaceHolder);
    }
}
