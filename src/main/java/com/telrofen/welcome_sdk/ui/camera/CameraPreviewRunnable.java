/*
 * Holds a CameraPreview and two ints so a later run can pass them, in the same order, to
 * applyPreviewSize or updatePreviewSize.
 */
package com.telrofen.welcome_sdk.ui.camera;

import functional.Action;

public final class CameraPreviewRunnable implements Action {
    // Chooses which CameraPreview action runs.
    public final int selector;
    public final CameraPreview preview;
    public final int first;
    public final int second;

    public CameraPreviewRunnable(CameraPreview cameraPreview, int first, int second, int selector) {
        this.selector = selector;
        this.preview = cameraPreview;
        this.first = first;
        this.second = second;
    }

    /**
     * A selector of 0 falls through to applyPreviewSize, and any other value runs
     * updatePreviewSize. first and second are passed by position, so swapping them at construction
     * swaps them in the call.
     */
    @Override
    public final void run() {
        switch (this.selector) {
            default: {
                CameraPreview.updatePreviewSize(this.preview, this.first, this.second);
                return;
            }
            case 0: 
        }
        CameraPreview.applyPreviewSize(this.preview, this.first, this.second);
    }
}
