/*
 * Defers a UI-state update: the fragment, UiState and index captured at construction go to a
 * static VideoRecordingFragment method when the task runs.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState;

public final class FragmentStateTask implements Runnable {
    public final VideoRecordingFragment fragment;
    public final int index;
    public final UiState state;
    public final int type;

    /**
     * Here i is the index passed through and i2 is the selector type. Swapping them changes which
     * forwarder runs and which index it gets.
     */
    public FragmentStateTask(VideoRecordingFragment videoRecordingFragment, UiState uiState, int i, int i2) {
        this.type = i2;
        this.fragment = videoRecordingFragment;
        this.state = uiState;
        this.index = i;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                VideoRecordingFragment.forwardApplyState(this.fragment, this.state, this.index);
                return;
            default:
                VideoRecordingFragment.forwardUpdateState(this.fragment, this.state, this.index);
                return;
        }
    }
}
