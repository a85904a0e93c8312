/*
 * Lets one View.OnClickListener class stand in for five click handlers of VideoRecordingFragment.
 * The type given at construction selects which static forwarder receives the fragment and the
 * clicked view.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final VideoRecordingFragment fragment;
    public final int type;

    public FragmentClickListener(VideoRecordingFragment videoRecordingFragment, int i) {
        this.type = i;
        this.fragment = videoRecordingFragment;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 3 map one-to-one to their forwarders. Type 4 and every other value, including
        // negatives, reach forwardBindView.
        switch (this.type) {
            case 0:
                VideoRecordingFragment.forwardAttachViewStatic(this.fragment, view);
                return;
            case 1:
                VideoRecordingFragment.forwardViewClick(this.fragment, view);
                return;
            case 2:
                VideoRecordingFragment.forwardAttachView(this.fragment, view);
                return;
            case 3:
                VideoRecordingFragment.forwardSetupViews(this.fragment, view);
                return;
            default:
                VideoRecordingFragment.forwardBindView(this.fragment, view);
                return;
        }
    }
}
