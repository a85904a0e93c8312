/*
 * RxJava Consumer shared by two presenters that both extend CameraPresenter. Kind 0 treats the
 * presenter as a SelfiePresenter and forwards a Long together with the flag. Any other kind treats
 * it as a VideoRecordingPresenter and forwards a List.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingPresenter;

import java.util.List;

public final class SelfiePresenterCameraCallback implements io.reactivex.functions.Consumer {
    public final int kind;
    /**
     * Typed as the common base so one class can hold either presenter. The kind must match the
     * real subtype, or the cast in accept throws ClassCastException.
     */
    public final CameraPresenter presenter;
    public final boolean flag;

    /**
     * Argument order is presenter, flag, then kind.
     */
    public SelfiePresenterCameraCallback(CameraPresenter cameraPresenter, boolean z, int i) {
        this.kind = i;
        this.presenter = cameraPresenter;
        this.flag = z;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        CameraPresenter cameraPresenter = this.presenter;
        switch (i) {
            case 0:
                boolean z = this.flag;
                SelfiePresenter.forwardToggle((SelfiePresenter) cameraPresenter, z, (Long) obj);
                return;
            default:
                boolean z2 = this.flag;
                VideoRecordingPresenter.handleRecordedList((VideoRecordingPresenter) cameraPresenter, z2, (List) obj);
                return;
        }
    }
}
