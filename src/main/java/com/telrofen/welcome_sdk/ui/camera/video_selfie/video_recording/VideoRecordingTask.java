/*
 * Packs seven no-argument fragment callbacks into one Runnable class. The type set at construction
 * picks which static VideoRecordingFragment method receives the fragment when run is called.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

    public final class VideoRecordingTask implements Runnable {
    public final VideoRecordingFragment fragment;
    public final int type;

    public VideoRecordingTask(VideoRecordingFragment videoRecordingFragment, int i) {
        this.type = i;
        this.fragment = videoRecordingFragment;
    }

    @Override
    public final void run() {
        // Types 0 to 5 each have their own target; for example, type 2 calls
        // setHotchartXOffsetEdge. Type 6 and any other value fall through to forwardDefaultTask,
        // and every target receives only the fragment.
        switch (this.type) {
            case 0:
                VideoRecordingFragment.forwardPostedTask(this.fragment);
                return;
            case 1:
                VideoRecordingFragment.getRunnable(this.fragment);
                return;
            case 2:
                VideoRecordingFragment.setHotchartXOffsetEdge(this.fragment);
                return;
            case 3:
                VideoRecordingFragment.onSupportActionModeStarted(this.fragment);
                return;
            case 4:
                VideoRecordingFragment.forwardDelayedTask(this.fragment);
                return;
            case 5:
                VideoRecordingFragment.onSupportActionModeFinished(this.fragment);
                return;
            default:
                VideoRecordingFragment.forwardDefaultTask(this.fragment);
                return;
        }
    }
}
