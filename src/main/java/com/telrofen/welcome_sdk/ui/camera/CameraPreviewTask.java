/*
 * Rx Action that passes its CameraPreview to one of two static completion callbacks on
 * CameraPreview, chosen by kind.
 */
package com.telrofen.welcome_sdk.ui.camera;

public final class CameraPreviewTask implements io.reactivex.functions.Action
{
    public final int kind;
    public final CameraPreview preview;

    public CameraPreviewTask(CameraPreview preview, int kind)
    {
        this.kind = kind;
        this.preview = preview;
    }

    @Override
    public final void run()
    {
        // Only kind 0 calls onActionComplete; every other value, negatives included, runs
        // onActionFinished.
        switch(kind){
            case 0:
                CameraPreview.onActionComplete(preview);
                break;
            default:
                CameraPreview.onActionFinished(preview);
        }
    }
}
